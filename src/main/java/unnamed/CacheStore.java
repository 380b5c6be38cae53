/*
 * Where an ObjectCache keeps its entries between runs: load fills the map, save writes it, clear
 * drops what is stored.
 */
package unnamed;

import java.util.HashMap;

public interface CacheStore {

    void load(HashMap map);

    void save(HashMap map);

    void clear();
}
