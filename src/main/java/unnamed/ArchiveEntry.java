/*
 * Acts as a selection predicate that is never active and, on each match, replaces the wrapped
 * value with a copy of the stream.
 */
package unnamed;

public class ArchiveEntry extends SerializedWrapper implements SelectionPredicate {
    private static final long serialVersionUID = -1894699924501721216L;

    public ArchiveEntry(final EventArg delegate) {
        super(delegate);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean matches(final DocumentHolder root, final EventArg stream) {
        // Each call overwrites the copy, so wrapped holds the stream from the latest match.
        wrapped = stream.duplicate();
        return true;
    }
}
