package unnamed;

/**
 * Nesting level plus a font-run stack; the copy constructor copies the stack so snapshots do not
 * share it.
 */
public class ContextSnapshot {
    int level;
    TextStyle2 stack;

    public ContextSnapshot() {
        level = 0;
        stack = new TextStyle2(PresentationState.document);
    }

    public ContextSnapshot(final ContextSnapshot prototype) {
        this.level = prototype.level;
        this.stack = prototype.stack.copy();
    }

    public ContextSnapshot copy() {
        return new ContextSnapshot(this);
    }
}
