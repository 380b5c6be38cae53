/*
 * A resource dictionary of a page or form: the store wraps a raw dictionary in one the first
 * time it is asked for it and hands out the same wrapper after that. release drops what its
 * entries cached.
 */
package unnamed;

public class DictRef extends PdfDictionary {

    public DictRef(ContextStore library, SyncHashTable entries) {
        super(library, entries);
    }

    /**
     * Streams among the entries drop their decoded data; with all set, the wrapper is also
     * marked for a fresh init.
     */
    public void release(boolean all) {
        for (java.util.Iterator it = entries.values().iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof PdfStream) {
                ((PdfStream) o).release(all);
            }
        }
        if (all) {
            inited = false;
        }
    }
}
