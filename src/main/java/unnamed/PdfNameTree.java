/*
 * Reads a PDF name tree node's Kids, Names and Limits entries from its dictionary at construction.
 * Kids and Names are kept only when they resolve to Vectors. Limits needs at least two items, and
 * the first two become the lower and upper bounds, with text bounds turned into TextBuffer
 * objects. dispose clears the Vectors held by this node.
 */
package unnamed;

import java.util.Vector;

class PdfNameTree extends PdfDictionary {

    private static Object NOT_FOUND = new Object();
    private static Object emptyMarker = new Object();
    private static Object pendingMarker = new Object();

    private Vector kids;

    private Vector kidsCache;
    private boolean resolved;

    private Vector names;
    private Object lowerLimit;
    private Object upperLimit;

    PdfNameTree(ContextStore store, SyncHashTable profile) {
        super(store, profile);
        Object value = library.resolveProperty(entries,"Kids");
        if (value != null && value instanceof Vector){
            kids = (Vector) value;
            int count = kids.size();
            // kidsCache gets one null slot per kid, matching the indexes of Kids; an empty Kids
            // array leaves kidsCache null.
            if (count > 0){
                kidsCache = new Vector(count);
                kidsCache.setSize(count);
            }
        }
        resolved = false;
        value = library.resolveProperty(entries,"Names");
        if (value != null && value instanceof Vector){
            names = (Vector) value;
        }

        value = library.resolveProperty(entries,"Limits");
        if (value != null && value instanceof Vector) {
            Vector limits = (Vector) value;
            // A Limits array with fewer than two items leaves both bounds null.
            if (limits.size() >= 2) {
                lowerLimit = resolveLimit(limits.get(0));
                upperLimit = resolveLimit(limits.get(1));
            }
        }
    }

    private Object resolveLimit(Object limit) {
        Object result;

        if (limit instanceof TextSource2) {
            // A text bound is turned into a string through the library's root node; any other
            // bound is kept as it is.
            String text = ((TextSource2) limit).describe(library.rootNode);
            result = new TextBuffer(text);
        } else {
            result = limit;
        }
        return result;
    }

    public void dispose() {
        if (names != null) {
            names.clear();
        }
        if (kids != null) {
            kids.clear();
        }
        if (kidsCache != null) {
            kidsCache.clear();
        }
    }
}
