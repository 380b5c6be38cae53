/*
 * Chooses which ids a subclass will handle and builds one GlyphEntry for each chosen id. A
 * subclass supplies supportedIds and createItem. selectItems intersects the supported ids with the
 * caller's request through filterSupported and intersect, then fills items. makeRect is a separate
 * helper that builds a full size, an inset size and its offset.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

public abstract class Graphics2 {

	/**
	 * Shrinks the size by the offset on each side. Width 100, height 50, dx 5 and dy 10 give
	 * 100x50, 90x30 and an offset of (5, 10). Negative results are not checked.
	 */
	protected static final PaperGeometry makeRect(int width, int height, int dx, int dy) {
		Resolution position = new Resolution(width, height);
		Resolution clippedSize = new Resolution(width - dx * 2, height - dy * 2);
		Resolution clipOffset = new Resolution(dx , dy);
		return new PaperGeometry(position, clippedSize, clipOffset);
	}

	/**
	 * Returns the candidates array itself, not a copy, when nothing is requested. Returns null
	 * when no candidate is in the request.
	 */
	protected static final short[] intersect(short[] candidates, short[] requestedList) {
		if (requestedList == null)
			return candidates;
		// requested ids map to 0 until a candidate matches them
		Hashtable match = new Hashtable();
		Short dummy = new Short((short) 0);
		for (int j = 0; j < requestedList.length; j++)
			match.put(new Short(requestedList[j]), dummy);
		int size = 0;
		for (int j = 0; j < candidates.length; j++) {
			Short candidate = new Short(candidates[j]);
			// Only requested ids count, so candidates outside the request are dropped.
			if (match.containsKey(candidate)) {
				size++;
				match.put(candidate, new Short(candidates[j]));
			}
		}
		if (size <= 0)
			return null;
		short[] intersection = new short[size];
		int match_i = 0;
		// The order of the result follows the Hashtable's key enumeration, not the order of either
		// input array.
		for (Enumeration en = match.keys(); en.hasMoreElements();) {
			Short tempElement = (Short) match.get((Short) en.nextElement());
			if (tempElement.shortValue() != 0) {
				intersection[match_i] = tempElement.shortValue();
				match_i++;
				if (match_i == intersection.length)
					break;
			}
		}

		return intersection;
	}

	/**
	 * creates an item - used to populate items array 
	 */
	protected abstract GlyphEntry createItem(short chosen);
	/**
	 * returns a list of supported ids
	 */
	protected abstract short[] supportedIds();

	/**
	 * Null until selectItems succeeds. An UnsupportedOperationException from selectItems leaves
	 * the previous array in place.
	 */
	public GlyphEntry[] items;

	/**
	 * populates the items array with an item for each supported requested id
	 * @param outerRequestedIds - array of requested ids
	 * @throws UnsupportedOperationException if no ids left
	 */
	public final void selectItems(short[] outerRequestedIds) {
		// keep only the requested IDs that are supported
		short[] innerRequestedIds =filterSupported(outerRequestedIds);
		// there must be at least one left
		if (innerRequestedIds == null || innerRequestedIds.length == 0)
			throw new UnsupportedOperationException();
		//create items array
		items = new GlyphEntry[innerRequestedIds.length];
		//iterate over the remaining IDs and add items using each ID
		for (int j = 0; j < innerRequestedIds.length; j++)
			items[j] = createItem(innerRequestedIds[j]);
	}

	/**
	 * returns the supported ids that are also requested, all supported ids if
	 * none are requested, or null if none match
	 * @param requestedTypes - the ids to check
	 */
	public final short[] filterSupported(short[] requestedTypes) {
		// supportedIds is called again on every call, and nothing is cached.
		return intersect(supportedIds(), requestedTypes);
	}
}
