/*
 * One attribute of a directory entry: its name and its values, kept as raw bytes in the order they
 * were added.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class LdapAttribute {
    private final String name;
    private final ArrayList values = new ArrayList();

    public LdapAttribute(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Attribute name cannot be null");
        }
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addValue(byte[] value) {
        values.add(value);
    }

    public void addValue(String value) {
        try {
            values.add(value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Null when the attribute has no values.
     */
    public byte[][] getByteValues() {
        if (values.isEmpty()) {
            return null;
        }
        return (byte[][]) values.toArray(new byte[values.size()][]);
    }

    @Override
    public String toString() {
        return "LDAPAttribute: {type='" + name + "', values=" + values.size() + "}";
    }
}
