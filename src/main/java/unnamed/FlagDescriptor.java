/*
 * One row of the FlagDescriptors table: a flag bit, the handle that applies when a selector has
 * the bit set and, for a few bits, the handle that applies when it is clear.
 */
package unnamed;

class FlagDescriptor {

    private final int flag;
    private final StreamHandle whenSet;
    private final StreamHandle whenClear;

    FlagDescriptor(int flag, StreamHandle whenSet, StreamHandle whenClear) {
        this.flag = flag;
        this.whenSet = whenSet;
        this.whenClear = whenClear;
    }

    /** The handle for the selector, or null when none applies. */
    final StreamHandle getHandle(int selector) {
        return ((selector & flag) != 0) ? whenSet : whenClear;
    }
}
