package unnamed;

/**
 * Two link targets, each with a display string. fromValue returns the constant whose string equals
 * its argument exactly, case included, and otherwise throws IllegalArgumentException, including
 * for null. getValues returns a copy of the constants array.
 */
public enum LinkTarget2 {
    EXTERNAL("External"), INTERNAL("Internal");

    private final String value;

    LinkTarget2(String value) {
        this.value = value;
    }

    public static LinkTarget2 fromValue(String value) {
        LinkTarget2[] constants = getValues();
        for (int i = 0; i < constants.length; i++) {
            if (constants[i].value.equals(value)) {
                return constants[i];
            }
        }
        throw new IllegalArgumentException(value);
    }

    public static LinkTarget2[] getValues() {
        return values().clone();
    }
}
