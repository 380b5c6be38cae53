/*
 * Plain holder that pairs a path string with its parent CharSource. The protected no-argument
 * constructor leaves both null for subclasses to fill in, the parent through setParent.
 */
package unnamed;

/**
 * Holds a path together with its parent source.
 */

public class BaseResource {
    /*
     * The path
     */
    public String path;

    public CharSource parent;
    /**
     * Constructs the resource object with its parent and path.
     *
     * @param parent the parent source.
     * @param path the path.
     */
    public BaseResource(CharSource parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    protected BaseResource() {}

    public void setParent(CharSource parent) {
        this.parent = parent;
    }

}
