/*
 * Picks one of two StreamHandles by testing a stored bit mask against a given mask. Any shared bit
 * gives the first handle, otherwise the second; for example, flags 0b0101 with mask 0b0100 gives
 * trueBranch.
 */
package unnamed;

final class FlagSelector {
    private final int flags;
    private final StreamHandle trueBranch;
    private final StreamHandle falseBranch;

    FlagSelector(final int mask, final StreamHandle state0, final StreamHandle state1) {
        this.flags = mask;
        this.trueBranch = state0;
        this.falseBranch = state1;
    }

    final StreamHandle select(final int mask) {
        return (this.flags & mask) != 0
                ? trueBranch
                : falseBranch;
    }
}
