/*
 * Collects mixed entries in one raw Vector: Integer zero placeholders, NamedVectorHolder items and
 * ExportOptions entries. Code that iterates over getIterator must therefore check each element's type.
 * The type tag is fixed at construction, and the attribute map is handed out directly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Keeps an ordered list of entries together with an attribute map and a
 * type tag.
 */
public class TypedEntryList {

    private final Vector entries;
    private final HashMap attributes;
    private final byte type;

    public TypedEntryList(byte type) {
        entries = new Vector();
        attributes = new HashMap();
        this.type = type;
    }

    public void addPlaceholder() {
        // An Integer zero stands in as a placeholder entry.
        entries.add(new Integer(0));
    }

    public HashMap getAttributes() {
        // Returns the field itself, so changes made by the caller stay in this object.
        return attributes;
    }

    public void addItem(NamedVectorHolder d) {
        entries.add(d);
    }

    /**
     * Returns the entries in insertion order as an Iterator.
     */
    public Iterator getIterator() {
        // A Vector iterator is fail-fast, so adding entries during iteration makes it throw
        // ConcurrentModificationException.
        return entries.iterator();
    }

    public byte getType() {
        return type;
    }

    public void addEntry(ExportOptions file) {
        entries.add(file);
    }
}
