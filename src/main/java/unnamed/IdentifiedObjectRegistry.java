/*
 * Process-wide registry, created on first getInstance, that maps ObjectKey to IdentifiedObject in
 * a Hashtable. put wraps the object's ID in a new ObjectKey, so get finds an entry only through
 * ObjectKey equality and hashing. A second put with the same ID replaces the first.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Map;

public class IdentifiedObjectRegistry {
    private static IdentifiedObjectRegistry instance = null;
    private Map entries = null;

    protected IdentifiedObjectRegistry() {
        this.entries = new Hashtable(3);
    }

    public static synchronized IdentifiedObjectRegistry getInstance() {
        if (IdentifiedObjectRegistry.instance == null) {
            IdentifiedObjectRegistry.instance = new IdentifiedObjectRegistry();
        }
        return IdentifiedObjectRegistry.instance;
    }

    public IdentifiedObject get(final ObjectKey key) {
        return (IdentifiedObject) entries.get(key);
    }

    public void put(final IdentifiedObject value) {
        entries.put(new ObjectKey(value.getID()), value);
    }
}
