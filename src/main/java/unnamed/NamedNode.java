/*
 * Base of a node that is given its name when it is made.
 */
package unnamed;

public abstract class NamedNode {

    protected final String name;

    protected NamedNode(String name) {
        this.name = name;
    }
}
