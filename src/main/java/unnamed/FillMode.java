package unnamed;

/**
 * <p>Java class for fillMode.
 */
public enum FillMode {

    REMOVE("remove"),
    FREEZE("freeze"),
    HOLD("hold"),
    TRANSITION("transition");
    private final String value;

    FillMode(String v) {
        value = v;
    }

    public static FillMode fromValue(String v) {
        FillMode[] typesArr = valuesCopy();
        for (int i = 0; i < typesArr.length; i++) {
            if (typesArr[i].value.equals(v)) {
                return typesArr[i];
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * <p>Creates copy of values array.</p>
     *
     * @return			copy of values array
     */
    public static FillMode[] valuesCopy() {
        return values().clone();
    }
}
