/*
 * Static bit tests on int flags; hasMask tests the same mask that defaultMask returns.
 * An instance is a printer's check result as the older screens read it (PrinterItem.getStatus): its
 * code is the frame's category; the check succeeded when its status is the default one, and was
 * accepted when it is not fatal (ManualAddFragment's usable printer); then the status is OK. Its
 * level is the frame's severity.
 */
package unnamed;

public class PrinterStatus {

    public final int code;
    public final int level;
    private final Diagnostic frame;

    public PrinterStatus(Diagnostic frame) {
        this.frame = frame;
        code = frame.getCategory();
        level = frame.getSeverity();
    }

    public boolean succeeded() {
        return frame.isDefault();
    }

    public boolean accepted() {
        return !frame.isFatal();
    }

    public boolean isOk() {
        return succeeded() || accepted();
    }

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
