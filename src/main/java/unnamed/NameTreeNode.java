/*
 * Reads the Kids, Names and Limits entries through the evaluator at construction, keeping each
 * only when it is a Vector. kidRefs is created with the same size as kids, every slot null. A
 * Limits vector of at least two items supplies the lower and upper bounds, with PDF strings turned
 * into text first. dispose clears the three vectors.
 */
package unnamed;

import java.util.Vector;

class NameTreeNode extends NameTreeBase 
{
	private Vector kids;
	private Vector kidRefs;

	private boolean dirty;

	private static Object NOT_FOUND = new Object ();
	private static Object EMPTY_MARK = new Object ();
	private static Object PENDING_MARK = new Object ();
	
	private Vector names;
	private Object lowerLimit;
	private Object upperLimit;

	NameTreeNode (ColorSpace colorSpace, SyncHashTable tab)
	{
		super (colorSpace, tab);

		Object kidsObj = evaluator.getValue (context, "Kids");

		if (kidsObj != null && kidsObj instanceof Vector)
		{
			kids = (Vector) kidsObj;

			final int size = kids.size ();

			// An empty Kids vector leaves kidRefs null.
			if (size > 0)
			{
				kidRefs = new Vector (size);
				kidRefs.setSize (size);
			}
		}

		dirty = false;

		// here we handle one node with names.

		Object namesObj = evaluator.getValue (context, "Names");

		if (namesObj != null && namesObj instanceof Vector)
		{
			names = (Vector) namesObj;
		}

		// And limits...

		Object lims = evaluator.getValue (context, "Limits");

		if (lims != null && lims instanceof Vector)
		{
			Vector v = (Vector) lims;

			// A Limits vector with fewer than two items leaves both bounds null.
			if (v.size () >= 2)
			{
				lowerLimit = resolveString (v.get (0));
				upperLimit = resolveString (v.get (1));
			}
		}
	}
	
	private Object resolveString (Object o)
	{
		// PDF strings are decoded with the document's security manager, and other objects are returned
		// unchanged.
		if (o instanceof PdfString)
		{
			PdfString pstr = (PdfString) o;

			String s = pstr.format (evaluator.root);

			o = new ByteBackedText (s);
		}

		return o;
	}


	public void dispose ()
	{
		if (names != null)
			names.clear ();

		if (kids != null)
			kids.clear ();

		if (kidRefs != null)
			kidRefs.clear ();
	}

}
