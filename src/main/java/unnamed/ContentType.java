/*
 * Wraps a string id; fromValue builds a new instance on each call, and isSameId compares two
 * instances by their id strings.
 */
package unnamed;

public class ContentType {

    public ContentType(String id) {
        this.id = id;
    }

    private String id;

    public static ContentType fromValue(String value) {
        return new ContentType(value);
    }

    public Boolean isSameId(ContentType id2) {

        return new Boolean(this.id.equals(id2.id));
    }

    @Override
    public String toString() {
        return id;
    }

}
