/*
 * Abstract TypedBase that passes 4 to its superclass and holds a settable array of child nodes
 * plus an abstract root.
 */
package unnamed;

public abstract class CompositeNode2 extends TypedBase
{
    protected TypedBase[] children;

    protected CompositeNode2() {
        super(4);
    }

    public abstract TypedBase getRoot();

    public void setChildren(TypedBase[] children)
    {
        this.children = children;
    }

    public TypedBase[] getChildren() {
        return this.children;
    }
}
