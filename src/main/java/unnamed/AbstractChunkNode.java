/*
 * Abstract node built with code 5 that exposes a child node and a content value.
 */
package unnamed;

public abstract class AbstractChunkNode extends TypedBase {
    protected AbstractChunkNode() {
        super(5);
    }

    public abstract TypedBase getChildNode();

    public abstract DataValue getContent();
}
