/*
 * Enum of three alignments, each tied to a lowercase string, with a lookup from that string back
 * to its constant.
 */
package unnamed;

public enum Alignment7 {
    LEFT("left"),
    CENTER("center"),
    RIGHT("right");
    private final String value;

    private Alignment7(String v) {
        this.value = v;
    }

    /**
     * Linear scan using case-sensitive equals; an unknown string or null throws
     * IllegalArgumentException carrying the input.
     */
    public static Alignment7 fromValue(String v) {
        Alignment7[] vArray = values().clone();
        int len$ = vArray.length;
        for (int i$ = 0; i$ < len$; i$++) {
            Alignment7 c = vArray[i$];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    /**
     * Hands out its own array, so callers may modify it freely.
     */
    public static Alignment7[] valuesCopy() {
        return values().clone();
    }
}
