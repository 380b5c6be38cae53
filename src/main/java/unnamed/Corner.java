package unnamed;

public enum Corner {

    LU("lu"),
    RU("ru"),
    LD("ld"),
    RD("rd")
    ;

    private final String value;

    Corner(String value) {
        this.value = value;
    }

    /**
     * Looks up the enumeration value from its string form.
     *
     * @param value
     *            The string form of the value.
     * @return The matching enumeration object.
     * @throws IllegalArgumentException
     *             if no value matches.
     */
    public static Corner fromString(String value) {
        // Exact, case-sensitive match on the lowercase codes "lu", "ru", "ld", "rd".
        Corner[] t = Corner.copyValues();
        for (int i = 0; i < t.length; i++) {
            if (t[i].value.equals(value)) {
                return t[i];
            }
        }
        throw new IllegalArgumentException(value);
    }

    public static Corner[] copyValues() {
        return Corner.values().clone();
    }
}
