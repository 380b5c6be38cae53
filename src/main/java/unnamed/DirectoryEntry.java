/*
 * A directory entry: its DN and its attributes.
 */
package unnamed;

public class DirectoryEntry {
    private final String dn;
    private final ObjectList attributes;

    public DirectoryEntry(String dn, ObjectList attributes) {
        this.dn = dn == null ? "" : dn;
        this.attributes = attributes == null ? new ObjectList() : attributes;
    }

    public String getDN() {
        return dn;
    }

    public ObjectList getAttributes() {
        return attributes;
    }

    @Override
    public String toString() {
        return "LDAPEntry: " + dn + "; " + attributes;
    }
}
