/*
 * The side of a wrapped drawing that text flows around (wp:wrapSquare, wrapTight, wrapThrough
 * wrapText): both sides, left, right or the largest side.
 */
package unnamed;

public enum WrapSideMode {
    BOTH_SIDES("bothSides"),
    LEFT("left"),
    RIGHT("right"),
    LARGEST("largest");

    private final String value;

    private WrapSideMode(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match; an unknown value throws IllegalArgumentException.
     */
    public static WrapSideMode fromValue(String value) {
        WrapSideMode[] all = values();
        for (int i = 0; i < all.length; i++) {
            if (all[i].value.equals(value)) {
                return all[i];
            }
        }
        throw new IllegalArgumentException(value);
    }
}
