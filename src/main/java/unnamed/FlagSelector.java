package unnamed;

/**
 * Picks one of two values depending on whether any bit of the argument is also set in the stored
 * mask.
 */
final class FlagSelector {
    private final int flags;
    private final Severity2 trueBranch;
    private final Severity2 falseBranch;

    FlagSelector(final int mask, final Severity2 state0, final Severity2 state1) {
        this.flags = mask;
        // state0 is returned when the bits overlap, state1 when they do not.
        this.trueBranch = state0;
        this.falseBranch = state1;
    }

    final Severity2 select(final int mask) {
        return (this.flags & mask) != 0
                ? trueBranch
                : falseBranch;
    }
}
