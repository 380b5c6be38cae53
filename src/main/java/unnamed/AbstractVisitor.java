package unnamed;

/**
 * Visitor with empty hooks, so subclasses override only what they need.
 */
public abstract class AbstractVisitor
{

    /**
     * Enabled and recursive both default to true.
     */
    public AbstractVisitor()
    {
        this(true);
    }

    public AbstractVisitor(boolean enabled)
    {
        this(enabled, true);
    }

    public AbstractVisitor(boolean enabled, boolean recursive)
    {
        this.enabled = enabled;
        this.recursive = recursive;
    }

    public void visitLiteral(Textual literal)
    {
    }

    public void visitFunction(EndNode function)
    {
    }

    public void enterElement(XmlElement elm)
    {
    }

    public void exitElement(XmlElement elm)
    {
    }

    public void onOpen()
    {
    }

    public void onClose()
    {
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isRecursive()
    {
        return recursive;
    }

    private boolean enabled;
    private boolean recursive;
}
