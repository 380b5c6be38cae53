/*
 * Serializable record pairing an integer id with a name, plus position and size fields and parent
 * and next links. toString returns the name, which is null when none was set.
 */
package unnamed;

import java.io.Serializable;

public class IdentifiedName implements Serializable {
    private static final long serialVersionUID = 1L;
    public int width;
    public IdentifiedName parent;
    public int id;
    public String name;
    public int y;
    public int x;
    public IdentifiedName next;
    public int height;

    public IdentifiedName() {
        super();
    }

    public IdentifiedName(int id, String name) {
        super();
        this.id = id;
        this.name = name;
    }

    public static IdentifiedName create(int id, String name) {
        return new IdentifiedName(id, name);
    }

    @Override
    public String toString() {
        return name;
    }
}
