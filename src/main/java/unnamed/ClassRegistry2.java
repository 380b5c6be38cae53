/*
 * A read-only Set view over a map from definition strings to Class objects. Iteration and size
 * cover the stored classes, not their keys. findClass is synchronized on the registry, and
 * lookupClass builds on it.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ClassRegistry2 extends AbstractSet implements Set {

    private HashMap classes = new HashMap();

    public final synchronized Class findClass(String definition) {
        // containsKey guards the get, so an unknown key and a key mapped to null both return null.
        return classes.containsKey(definition)?(Class)classes.get(definition):null;
    }

    /**
     * Like findClass, but an unknown definition throws NoSuchFieldException.
     */
    public final Class lookupClass(String definition) throws NoSuchFieldException {
        Class found = findClass(definition);
        if (found == null) {
            throw new NoSuchFieldException(definition);
        }
        return found;
    }

    @Override
    public Iterator iterator() {
        return classes.values().iterator();
    }

    @Override
    public int size() {
        return classes.size();
    }
}
