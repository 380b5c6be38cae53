package unnamed;

/**
 * Nesting level plus the character style of a text run (csType); the copy constructor copies
 * the style so snapshots do not share it.
 */
public class ContextSnapshot {
    int level;
    TextStyle2 csType;

    public ContextSnapshot() {
        level = 0;
        csType = new TextStyle2(PresentationState.document);
    }

    public ContextSnapshot(final ContextSnapshot prototype) {
        this.level = prototype.level;
        this.csType = prototype.csType.copy();
    }

    public ContextSnapshot copy() {
        return new ContextSnapshot(this);
    }
}
