package unnamed;

/** Enumerates the separation modes */
public enum SeparatorMode {
    /** Separation mode begin */
    BEGIN("begin"),
    /** Separation mode separate */
    SEPARATE("separate"),
    /** Separation mode end */
    END("end");

    private final String value;

    /** Creates the separation mode with its label */
    private SeparatorMode(String value) {
        this.value = value;
    }

    /** Returns the separation mode from the label */
    public static SeparatorMode fromLabel(String label) {
        SeparatorMode[] values = valuesCopy();
        for (int ii = 0; ii < values.length; ii++) {
            if (values[ii].value.equals(label))
                return values[ii];
        }
        throw new IllegalArgumentException(label);
    }

    /** Returns a clone of the separation mode array */
    public static SeparatorMode[] valuesCopy() {
        // A fresh array, so callers may modify it without affecting other callers.
        return values().clone();
    }

    /** Gets the label of the separation mode */
    public String value() {
        return value;
    }

}
