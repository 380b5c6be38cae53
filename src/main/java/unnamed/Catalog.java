/*
 * Wraps the document catalog dictionary and builds its page tree from the "Pages" entry. init
 * resolves that entry, adopting an existing PageTreeNode or wrapping a raw dictionary, then runs
 * the tree's init and onLoad. release later frees the image buffer, the page tree's cache and the
 * resources.
 */
package unnamed;

public class Catalog extends PdfDictionary {
    static {
        // Runs once when the class is loaded, and writes a trace line only if tracing is enabled.
        if (Logger2.isTraceEnabled()) {
            Logger2.logTrace("ACMESOFT JPDF Core");
        }
    }

    private PageTreeNode pageTree;


	public Catalog(ContextStore library, SyncHashTable entries) {
		super(library, entries);
	}
	private boolean initialized = false;
	private boolean bufferReady = false;
	private RecordCount resources;
	private PdfNameTree imageBuffer;
	private boolean closed = false;

    /**
     * With object true, the image buffer is disposed and the page tree's cache cleared, but both
     * stay referenced and resources are kept; with false, all three are dropped, and resources is
     * disposed first.
     */
    public void release(boolean object) {
        if (imageBuffer != null) {
            imageBuffer.dispose();
            bufferReady = false;
            if (!object) {
                imageBuffer = null;
            }
        }
        if (pageTree != null) {
            pageTree.clearCache(object);
            if (!object) {
            	pageTree = null;
            }
        }
        if (resources != null && !object) {
            resources.dispose();
			resources = null;
        }
    }

    /**
     * Looks up the "Pages" entry of the catalog dictionary and initializes
     * the page tree from it.
     */
    @Override
    public synchronized void init() {

        Object pointer = library.resolveProperty(entries, "Pages");
		// Reset first so that a missing or unsupported "Pages" value leaves pageTree null rather
		// than keeping an earlier tree.
		pageTree = null;
        if (pointer instanceof PageTreeNode) {
            pageTree = (PageTreeNode) pointer;
        } else if (pointer instanceof SyncHashTable) {
            pageTree = new PageTreeNode(library, (SyncHashTable) pointer);

        }
		// A null pageTree, or a NullPointerException thrown inside init or onLoad, is caught and
		// logged here, so init returns without throwing and getPageTree may then return null.
		try {
            pageTree.init();
			pageTree.onLoad();
		} catch(NullPointerException e) {
			if (Logger2.isErrorEnabled()) {
				Logger2.logErrorWithException("Error parsing page tree.", e);
			}
		}
		
    }


    /**
     * Get string representation of the SyncHashTable.
     * @return string representation of SyncHashTable
     */
    @Override
    public String toString() {
        return "CATALOG= " + entries.toString();
    }
	public PageTreeNode getPageTree() {
		return pageTree;
	}
}
