/*
 * Keeps one static map from shapes to per-shape CacheMap tables, with keys ordered and matched by
 * FontComparator rather than by equals or hashCode.
 */
package unnamed;

import java.util.Iterator;
import java.util.TreeMap;

public class KeyedTreeMap extends TreeMap {
    private static final KeyedTreeMap cache = new KeyedTreeMap();
    private static final long serialVersionUID = -3908771220880756165L;

    KeyedTreeMap() {
        // Shapes that FontComparator ranks as equal share a single cached table.
        super(new FontComparator());
    }

    // Returns the table cached for the shape, creating it on first use.
    static final CacheMap getCached(GeometryShape shape) {
        CacheMap hashtable;
        if (cache.containsKey(shape)) {
            hashtable = (CacheMap) cache.get(shape);
        } else {
            hashtable = new CacheMap();
            cache.put(shape, hashtable);
        }
        return hashtable;
    }

    /**
     * Empties each table before dropping them all, so a caller still holding a table from
     * getCached sees it emptied too.
     */
    public static final void clearCache() {
        Iterator iterator = cache.values().iterator();
        while (iterator.hasNext()) {
            ((CacheMap) iterator.next()).clear();
        }
        cache.clear();
    }
}
