/*
 * Models a page tree node whose kids are pages or further nodes, read lazily from the evaluator's
 * dictionary. init must run once before lookup: it loads Count, boxes, resources, Rotate and the
 * Kids references, and sizes an empty cache. getPage walks the kids through findPage, resolving
 * each reference on first use and recursing into child nodes by their page counts. It then records
 * the found page in the evaluator's registry.
 */
package unnamed;

import java.util.Vector;

/**
 * This represents a node in the page tree.
 */
public class PageTreeNode
extends NameTreeBase
{
	/**
	 * kidsRefs holds the references to the kids (pages or page tree nodes);
	 * kidsCache holds the resolved kids, null until a kid is resolved.
	 */
	private Vector kidsRefs;
	private Vector kidsCache;
	// value of the Rotate entry
	protected float rotation = 0;
	protected boolean hasRotation = false;
	/** The resources associated with this node. */
	private NodeView resources;
	private PageTreeNode parent;
	private SequenceWrapper cropBox, mediaBox;

	/* are we initalized yet? */
	private boolean initialized;

	public PageTreeNode( ColorSpace evaluator, SyncHashTable context) {
		super(evaluator, context);
	}

	private int pageCount = 0;


	// resolve i-th kid, to make sure that it is a live Object
	// (not a CellRef2)
	private Object resolveKid(int i)
	{
		// A null slot means the kid is not yet resolved; the resolved object replaces it so later
		// calls skip the evaluator.
		Object o = kidsCache.get(i);
		if (o == null) {
			CellRef2 ref = (CellRef2)kidsRefs.get(i);
			o = evaluator.resolve(ref);
			kidsCache.set(i, o);
		}
		return o;
	}

	private StreamContainer findPage(int n) {
		int size = kidsCache.size();
		int p = 0;
		// With kids [page A, node of 3 pages, page B] and n = 4: A moves p to 1, the node moves p
		// to 4, and B matches.
		for (int i = 0; i < size; i++) {
			Object obj = resolveKid(i);
			if (obj instanceof StreamContainer) {
				if (n == p) {
					return (StreamContainer) obj;
				}
				else
					p++;
			}
			else if (obj instanceof PageTreeNode) {
				PageTreeNode node = (PageTreeNode) obj;

				// ensure the node is initalized:
				node.init();

				int count = node.getNumberOfPages();
				if (n >= p && n < p + count)
					return node.findPage(n - p);
				else
					p += count;
			}
		}
		// Returned when n is past the last page below this node.
		return null;
	}

	void onLoad() {
	}

	/**
	 * Get the media box for this page.
	 *
	 * @return The media box for this page.
	 */
	public SequenceWrapper getMediaBox()
	{
		return mediaBox;
	}

	public SequenceWrapper getCropBox() {
		return cropBox;
	}


	/**
	 * Get the resources associated with this node.
	 *
	 * @return The resources.
	 */
	public NodeView getResources()
	{
		return resources;
	}

	public void unregisterPage(StreamContainer page, Object ref) {
		if ((evaluator != null) && (evaluator.registry != null)) {
			// Despite the name, this inserts the ref-to-page mapping, and does nothing when either
			// evaluator or registry is null.
			evaluator.registry.track(ref, page);
		}
		return;

	}

	/**
	 * Gets the n-th page below this node and registers it under xref.
	 */
	public StreamContainer getPage(int n, Object xref) {
		if (n < 0)
			return null;

		StreamContainer page = findPage(n);
		// Only found pages are registered; a negative or too-large n returns null and leaves the
		// registry untouched.
		if (page != null)
			evaluator.registry.track(xref, page);
		return page;
	}

	/**
	 * Get the number of pages.
	 *
	 * @return The number of pages.
	 */
	public int getNumberOfPages()
	{
		return pageCount;
	}

	protected synchronized void clearCache(boolean force) {
		// Clearing cascades to every resolved kid and to the resources; the kid lists themselves
		// are emptied only when force is false.
		if ((kidsRefs != null) && (!force))
			kidsRefs.clear();

		if (kidsCache != null) {
			for (Object kid: kidsCache)
				if (kid instanceof StreamContainer)
					((StreamContainer)kid).clearCache(force);
				else if (kid instanceof PageTreeNode)
					((PageTreeNode)kid).clearCache(force);
			if (!force)
				kidsCache.clear();
		}
		if (resources != null)
			resources.clearCache(force);
		if (!force)
			initialized = false;
	}

	// javadoc inherited
	@Override
	public synchronized void init() {
		// Runs once; initialized keeps repeat calls from reloading the dictionary.
		if (!initialized) {
			if (evaluator.getValue(context, "Parent") instanceof PageTreeNode)
				parent = (PageTreeNode)evaluator.getValue(context, "Parent");

			pageCount = evaluator.getNumber(context, "Count").intValue();
			Vector temp;
			if ( (temp = (Vector)evaluator.getValue(context, "MediaBox") ) != null)
				mediaBox = new SequenceWrapper(temp);
			if ( (temp = (Vector)evaluator.getValue(context, "CropBox") ) != null)
				cropBox = new SequenceWrapper(temp);
			resources = evaluator.getNodeAt(context, "Resources");
			kidsRefs = (Vector)evaluator.getValue(context, "Kids");
			// The cache gets one null slot per reference so resolveKid can index it by position.
			kidsCache = new Vector(kidsRefs.size());
			kidsCache.setSize(kidsRefs.size());

			Object oRotate = evaluator.getValue(context, "Rotate");
			// hasRotation separates an explicit Rotate of 0 from no Rotate entry at all.
			if (oRotate != null) {
				rotation = ((Number)oRotate).floatValue();
				hasRotation = true;
			}
			initialized = true;
		}
	}

	/**
	 * Get the parent of this node.
	 *
	 * @return The parent.
	 */
	public PageTreeNode getParent()
	{
		return parent;
	}

	@Override
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		buf.append("PAGES= ");
		buf.append(context.toString());
		return buf.toString();
	}

}
