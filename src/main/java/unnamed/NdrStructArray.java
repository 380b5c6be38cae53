package unnamed;

/**
 * Subclasses supply their member fields through getChildren.
 */
public abstract class NdrStructArray extends Field
{
    protected NdrStructArray()
    {
        super(3);
    }
    
    public abstract Field[] getChildren();
}
