package unnamed;

/**
 * Document page flow representation.
 */
public enum PageFlow {
    CONTINUOUS("continuous"),
    EACH_SECT("eachSect"),
    EACH_PAGE("eachPage");

    private final String value;

    private PageFlow(String value) {
        this.value = value;
    }

    /**
     * Returns the constant whose value equals the given name.
     *
     * @throws IllegalArgumentException if no constant has that value
     */
    public static PageFlow fromName(String name) {
        // Linear, case-sensitive match on the serialized value, not the constant name.
        PageFlow[] values = copyValues();
        for (int i = 0; i < values.length; i++) {
            if (values[i].value.equals(name)) {
                return values[i];
            }
        }
        // A null name also ends here, since equals(null) is false.
        throw new IllegalArgumentException(name);
    }

    public static PageFlow[] copyValues() {
        return values().clone();
    }
}
