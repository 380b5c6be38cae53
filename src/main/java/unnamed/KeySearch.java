package unnamed;

/**
 * Binary search routines.
 */
public class KeySearch
{
	/** Private default constructor to preclude instaciation. */
	private KeySearch()
	{
	}

	/**
	 * Find the index using a binary seach of a span.
	 * @see IndexResolver
	 * @param index the index of the span to search.
	 * @param key the key to search for in the span.
	 * @return the span index of the key or the index where the key should be
	 *		inserted.
	 */
	public static int binarySearch(final SpanIndex index, final IndexResolver key)
	{
		// Searches the whole index from first() to last(); the index must already be ordered the
		// way key.indexOf compares.
		return binarySearch(index, key, index.first(), index.last());
	}

	/**
	 * Find the index using a binary seach of a span.
	 * @see IndexResolver
	 * @param index the index of the span to search.
	 * @param key the key to search for in the span.
	 * @param first the first entry in the area to search.
	 * @param last the last entry in the area to search.
	 * @return the span index of the key or the index where the key should be
	 *		inserted.
	 */
	public static int binarySearch(final SpanIndex index, final IndexResolver key, int first, int last)
	{
		int location = -1;
		IndexResolver keyTemp = null;
		// Number of entries still in the window; a window with last below first gives zero, skips
		// the loop and returns first.
		int range = last - first + 1;
		int pos;
		int compare;
		int index2;

		// while the offset hasn't been found keep looking
		while ((-1 == location) && (first <= last))
		{
			// get the index at position pos
			pos = range / 2;
			// Probes the lower middle of an even window and the exact middle of an odd one: range
			// 4 from first 0 probes 1, range 5 probes 2. The range updates below keep the
			// remaining count exact: lower half pos - 1 (even) or pos (odd), upper half always
			// pos.
			index2 = (0 == (range & 1)) ?
				pos - 1 + first : pos + first;
			// The entry returned by the previous probe is handed back to lookup on each call.
			keyTemp = index.lookup(index2, keyTemp);
			// compare them
			compare = key.indexOf(keyTemp);
			// if they are the same
			if (0 == compare)
				// use this offset
				location = index2;
			// otherwise pick the correct direction if the keys are different
			else if (compare < 0) // key < pos
			{
				// change the end of the scope
				last = index2 - 1;
				// shrink the range to the lower half
				range = (0 == (range & 1)) ? pos - 1 : pos;
			}
			else // key > pos
			{
				// change the beginning of the scope
				first = index2 + 1;
				// set the range for the new scope
				range = pos;
				// defer the search until the next iteration
			}
		}

		// The result is never negative, so a hit and an insertion point look alike; callers must
		// compare the entry at the result. Searching 25 in 10, 20, 30 returns 2.
		return (-1 == location) ? first : location;
	}

	/**
	 * Find the index using a binary seach of a span. The search uses the key
	 * and his overrided <code>indexOf</code> method to compare the span.
	 * @see IndexResolver
	 * @param span the linear span to search.
	 * @param key the key to search for in the span.
	 * @return the span index of the key or the index where the key should be
	 *		inserted.
	 */
	public static int binarySearch(final IndexResolver[] span, final IndexResolver key)
	{
		// An empty array passes last = -1 and returns 0. The array must be ordered by the key's
		// indexOf, as sort leaves it.
		return binarySearch(span, key, 0, span.length - 1);
	}

	/**
	 * Find the index using a binary seach of a span. The search uses the key
	 * and his overrided <code>indexOf</code> method to compare the span.
	 * @see IndexResolver
	 * @param span the linear span to search.
	 * @param key the key to search for in the span.
	 * @param first the first entry in the area to search.
	 * @param last the last entry in the area to search.
	 * @return the span index of the key or the index where the key should be
	 *		inserted.
	 */
	public static int binarySearch(final IndexResolver[] span, final IndexResolver key, int first, int last)
	{
		int location = -1;
		int range = last - first + 1;
		int pos;
		int compare;
		int index2;

		// while the offset hasn't been found keep looking
		while ((-1 == location) && (first <= last))
		{
			// get the index at position pos
			pos = range / 2;
			// Same midpoint and window arithmetic as the SpanIndex search above.
			index2 = (0 == (range & 1)) ?
				pos - 1 + first : pos + first;
			// compare them
			compare = key.indexOf(span[index2]);
			// if they are the same
			if (0 == compare)
				// use this offset
				location = index2;
			// otherwise pick the correct direction if the keys are different
			else if (compare < 0) // key < pos
			{
				// change the end of the scope
				last = index2 - 1;
				// shrink the range to the lower half
				range = (0 == (range & 1)) ? pos - 1 : pos;
			}
			else // key > pos
			{
				// change the beginning of the scope
				first = index2 + 1;
				// set the range for the new scope
				range = pos;
				// defer the search until the next iteration
			}
		}

		// Returns the found index or, when absent, the position at which the key keeps the order.
		return (-1 == location) ? first : location;
	}

	/**
	 * Swap two elements of an array.
	 * @param arr the array to swap in.
	 * @param pos1 the first position in the swap.
	 * @param pos2 the second position in the swap.
	 */
	private static void swap(final Object[] arr, final int pos1, final int pos2)
	{
		final Object temp = arr[pos1];
		arr[pos1] = arr[pos2];
		arr[pos2] = temp;
	}

	/**
	 * Sort the array using a quick sort and the key contained in the array.
	 * @param arr the array of IndexResolver keys to sort.
	 */
	public static void sort(final IndexResolver[] arr)
	{
		// An empty array passes endInset = -1, which the range check turns into a no-op.
		quickSort(arr, 0, arr.length - 1);
	}

	/**
	 * Sort the array using a quick sort and the key contained in the array.
	 * @param arr the array of IndexResolver keys to sort.
	 * @param startInset the position in the array to start sorting at.
	 * @param endInset the position in the array to end sorting at.
	 */
	public static void quickSort(final IndexResolver[] arr, final int startInset, final int endInset)
	{
		int to = endInset;

		if (to > startInset)
		{
			int from = startInset;
			// The pivot is held by reference, so it stays the comparison value even after swaps
			// move it.
			final IndexResolver delimiter = arr[(startInset + endInset) / 2];

			while (from <= to)
			{
				// Both scans stop on entries equal to the pivot, so runs of equal keys get swapped
				// and split instead of all landing on one side; the bounds stop the scans at the
				// ends.
				while ((from < endInset) && (arr[from].indexOf(delimiter) < 0))
					from++;
				while ((to > startInset) && (arr[to].indexOf(delimiter) > 0))
					to--;
				// After swapping, both cursors step past the pair so the loop always advances.
				if (from <= to)
					swap(arr, from++, to--);
			}
			// When partitioning ends, to lies below from; each side is sorted only if it holds
			// more than one entry.
			if (startInset < to)
				quickSort(arr, startInset, to);
			if (from < endInset)
				quickSort(arr, from, endInset);
		}
	}
}
