/*
 * Wraps a string id as a name that is ordered, compared and hashed by that id.
 */
package unnamed;

public class PartName implements Comparable {

    public PartName(String id) {
        this.id = id;
    }

    public int compareWith(PartName aPartName) {
        return id.compareTo(aPartName.id);
    }


    public int compareTo(Object pn) {
        return compareWith((PartName) pn);
    }

    /**
     * Requires exactly the same class; two null ids count as equal.
     */
    public boolean equals(Object o) {
        boolean same = false;
        if (o != null) {
            if (getClass() == o.getClass()) {
                PartName other = (PartName) o;
                same = id == null ? other.id == null : id.equals(other.id);
            }
        }
        return same;
    }

    /**
     * hashCode and compareWith both dereference id, so they need it non-null.
     */
    public int hashCode() {
        return id.hashCode();
    }

    public String toString() {
        return id;
    }

    /**
     * A part name read from its text, such as "/word/media/image1.png".
     */
    public static PartName fromString(String name) {
        return new PartName(name);
    }

    public String getName() {
        return id;
    }

    public java.net.URI getURI() {
        try {
            return new java.net.URI(id);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalArgumentException(id);
        }
    }

    private String id;
}
