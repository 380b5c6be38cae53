/*
 * A page of a PDF document read through a ColorSpace evaluator: init collects the streams of its
 * Contents entry, one stream or an array of them, in order. As a ResourceHolder of the memory
 * manager the page drops those streams again when memory runs short; they are read anew on the
 * next init.
 */
package unnamed;

import java.util.Vector;

public class StreamContainer extends NameTreeBase implements ResourceHolder {
    /** The content streams of the page, in the order of the Contents entry. */
    Vector streams;

    public StreamContainer(ColorSpace evaluator, SyncHashTable context) {
        super(evaluator, context);
    }

    @Override
    public synchronized void init() {
        if (streams != null) {
            return;
        }
        Vector found = new Vector();
        Object contents = evaluator.getValue(context, "Contents");
        if (contents instanceof PdfStream) {
            found.addElement(contents);
        } else if (contents instanceof Vector) {
            Vector refs = (Vector) contents;
            for (int i = 0; i < refs.size(); i++) {
                Object item = evaluator.resolveValue(refs.elementAt(i));
                if (item instanceof PdfStream) {
                    found.addElement(item);
                }
            }
        }
        streams = found;
    }

    /**
     * Drops the data of the content streams; without force the stream list goes too.
     */
    protected synchronized void clearCache(boolean force) {
        if (streams == null) {
            return;
        }
        for (int i = 0; i < streams.size(); i++) {
            ((PdfStream) streams.elementAt(i)).release(false);
        }
        if (!force) {
            streams = null;
        }
    }

    @Override
    public ColorSpace getResource() {
        return evaluator;
    }

    @Override
    public void release() {
        clearCache(false);
    }
}
