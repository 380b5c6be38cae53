package unnamed;

/**
 * Maps the TextAnchor constants to the case numbers used when switching over them.
 */
class TextAnchorSwitchMap {
    /**
     * Indexed by ordinal. Constants not set below stay 0, and the set ones map to cases 1 to 3.
     */
    static final int[] SWITCH_MAP = new int[TextAnchor.copyValues().length];

    static {
        // Catching NoSuchFieldError lets the class still load if a constant is absent from
        // TextAnchor.
        try {
            SWITCH_MAP[TextAnchor.T.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            SWITCH_MAP[TextAnchor.CTR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
        try {
            SWITCH_MAP[TextAnchor.B.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // constant not present at runtime
        }
    }
}
