/*
 * Maps each of three alignment constants to a lowercase text form, and finds a constant again from
 * that exact text.
 */
package unnamed;

public enum Alignment5
{

    LEFT("left"),
    RIGHT("right"),
    CENTER("center");
    private final String value;

    Alignment5(String v) {
        value = v;
    }

    /**
     * Scans the constants in declaration order with case-sensitive equals; text that matches none,
     * including null, throws IllegalArgumentException carrying the input.
     */
    public static Alignment5 fromValue(String v) {
        Alignment5[] values = valuesCopy();

        for (int i = 0; i < values.length; i++) {
            Alignment5 c = values[i];
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    public static Alignment5[] valuesCopy() {
        return values().clone();
    }
}
