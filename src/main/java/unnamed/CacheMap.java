/*
 * A map used as a cache. Built with a size, it keeps at most that many entries and drops the
 * least recently used one when a new entry would pass the limit; built without, it keeps all.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class CacheMap extends LinkedHashMap {
    private static final long serialVersionUID = 1L;
    private final int maxSize;

    public CacheMap() {
        this.maxSize = -1;
    }

    public CacheMap(int maxSize) {
        super(16, 0.75F, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return maxSize >= 0 && size() > maxSize;
    }
}
