/*
 * Abstract typed node that passes type code 3 to its base; subclasses supply their children as an
 * array.
 */
package unnamed;

public abstract class CompositeNode extends TypedBase {

    protected CompositeNode() {
        super(3);
    }

    public abstract TypedBase[] getChildren();

}
