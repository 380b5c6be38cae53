/*
 * Serializable node with an id, a label and left/right links to other items, which lets items form
 * a binary tree.
 */
package unnamed;

import java.io.Serializable;

public class TreeItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public String label;
    public TreeItem left, right;
    /**
     * Four spare int slots; they are never set by the constructors or the factory, so they start
     * at 0.
     */
    public int extraA;
    public int extraB;
    public int extraC;
    public int extraD;

    /**
     * Default constructor.
     */
    public TreeItem() {
    }

    public TreeItem(int id, String label) {
        this.id = id;
        this.label = label;
    }

    /**
     * Factory method to create an instance.
     */
    public static TreeItem create(int id, String label) {
        return new TreeItem(id, label);
    }

    /**
     * Returns the label.
     */
    @Override
    public String toString() {
        // Returns null for an item built with the default constructor.
        return this.label;
    }


}
