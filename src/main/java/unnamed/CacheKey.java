/*
 * The key of a cached outgoing message: its message id.
 */
package unnamed;

public class CacheKey implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private final int id;

    public CacheKey(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public boolean equals(Object o) {
        return (o instanceof CacheKey) && ((CacheKey) o).id == id;
    }

    public int hashCode() {
        return id;
    }

    public String toString() {
        return "CacheKey[" + id + "]";
    }
}
