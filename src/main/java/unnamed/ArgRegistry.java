/*
 * Keeps one process-wide list of strings. setEntries replaces its contents from an array, and a
 * null array just empties it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public class ArgRegistry {
    private final static ArrayList entries = new ArrayList();
    
    /**
     * Returns the list itself, not a copy, so callers see every later setEntries change.
     */
    public final static synchronized Collection getEntries() {
        return entries;
    }
    
    public final static synchronized void setEntries(String[] arr) {
        if (entries.size() > 0) {
            entries.clear();
        }
        if (arr != null) {
            for (int i = 0; i < arr.length; ++i) {
                entries.add(arr[i]);
            }
        }
    }
    
}
