/*
 * A length attribute of a column (ColumnSpec: space and w), kept as its attribute text.
 */
package unnamed;

public class UserCollectionElement {

    public final String value;

    public UserCollectionElement(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
