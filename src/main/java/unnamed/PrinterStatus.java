/*
 * Static bit tests on int flags; hasMask tests the same mask that defaultMask returns.
 */
package unnamed;

public class PrinterStatus {

    public static boolean anyBitSet(int flags, int mask) {
        return flags != 0 && (flags & mask) != 0;
    }

    public static boolean hasMask(int flags) {
        return (flags & 6) != 0;
    }

    public static int defaultMask() {
        return 6;
    }
}
