/*
 * The resource dictionary of a page or page-tree node of a document read through a ColorSpace
 * evaluator; the evaluator wraps a raw dictionary in one and keeps it in place of the
 * dictionary.
 */
package unnamed;

import java.util.Iterator;

public class NodeView extends NameTreeBase {

    public NodeView(ColorSpace evaluator, SyncHashTable context) {
        super(evaluator, context);
    }

    /**
     * Streams among the entries drop their decoded data; with force set they also let their
     * data go.
     */
    public void clearCache(boolean force) {
        for (Iterator it = context.values().iterator(); it.hasNext();) {
            Object o = it.next();
            if (o instanceof PdfStream) {
                ((PdfStream) o).release(force);
            }
        }
    }
}
