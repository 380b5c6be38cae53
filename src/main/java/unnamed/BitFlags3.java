/*
 * Tests an int for a mask bit; as set, both masks hold 0x8000, so both checks agree.
 */
package unnamed;

public class BitFlags3 {
    private static int FLAGS_A = 0x8000;
    private static int FLAGS_B = 0x8000;

    public static boolean isFlagA(int flags) {
        return (FLAGS_A & flags) > 0;
    }

    public static boolean isFlagB(int flags) {
        return (FLAGS_B & flags) > 0;
    }
}
