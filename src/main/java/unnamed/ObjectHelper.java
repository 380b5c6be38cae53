/*
 * Static null-aware helpers for equality and for chaining hash codes with a multiplier of 37.
 */
package unnamed;

public final class ObjectHelper {
    private ObjectHelper() {
    }
    
    /**
     * A helper method for comparing two possibly null values
     */
    public static boolean equals(final Object a, final Object b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equals(b);
        }
    }

    public static boolean equalsIgnoreCase(final String a, final String b) {
        if (a == null) {
            return b == null;
        } else {
            return a.equalsIgnoreCase(b);
        }
    }

    public static int hashCode(int hashCode, int value) {
        // Example: hashCode(17, 5) gives 17*37+5 = 634; int overflow wraps silently.
        return (hashCode * 37) + value;
    }

    public static int hashCode(int hashCode, final Object value) {
        // A null value contributes 0, so null and any object whose hash code is 0 combine in the
        // same way.
        return hashCode(hashCode, value != null ? value.hashCode() : 0);
    }

}
