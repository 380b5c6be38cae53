/*
 * Provides a binary search over an index range or a Rankable array, and an in-place quicksort of
 * Rankable arrays. Both searches keep lower, upper and length in step, so that length always
 * counts the elements still in [lower, upper]. Each search returns the matching index, or else
 * lower, which is the insertion point. The sort and the searches rely on the same rank sign:
 * negative when the key orders before the element. Searching therefore only gives correct results
 * on data that sort has put in order.
 */
package unnamed;

public class SortSearchUtil
{
	private SortSearchUtil()
	{
	}

	/**
	 * Finds in an indexed collection of values a element that is equal to the specified element.
	 * <p/>
	 * If an element could not be found the index of the first element which is larger than the specified element is
	 * returned.
	 *
	 * @param range the indexed collection of values to be searched.
	 * @param key   the key to be found.
	 * @return the index of the search key.
	 */
	public static int findIndex(IndexRange range, Rankable key)
	{
		return findIndex(range, key, range.first(), range.last());
	}

	/**
	 * Finds in an indexed collection of values a element that is equal to the specified element.
	 * <p/>
	 * If an element could not be found the index of the first element which is larger than the specified element is
	 * returned.
	 *
	 * @param r     The indexed collection of values to be searched.
	 * @param key   The key to be found.
	 * @param lower the lowest index of the search key.
	 * @param upper the highest index of the search key.
	 * @return returns the index of the search key.
	 */
	public static int findIndex(IndexRange r, Rankable key, int lower, int upper)
	{
		// index stays -1 until a match is found, and both the loop condition and the return value
		// test it.
		int index = -1;
		int length = upper - lower + 1;
		Rankable value = null;
		while (-1 == index && lower <= upper)
		{
			// Probes the middle element, or the lower of the two middles when length is even. For
			// lower=0 and upper=3, length is 4, mid is 2, oi is 1 and the probe is at 1. On a miss
			// to the left, [0,0] has length 1. On a miss to the right, [2,3] has length 2.
			int mid = length / 2;
			int oi = (length & 1) == 0 ? mid - 1 : mid;
			int i = oi + lower;
			// The previously located value is handed back to locate on every probe.
			value = r.locate(i, value);
			int c = key.rank(value);
			if (c == 0)
			{
				index = i;
			} else if (c < 0)
			{
				upper = i - 1;
				// The left part keeps oi elements: mid-1 when length is even, mid when it is odd.
				length = (length & 1) == 0 ? mid - 1 : mid;
			} else
			{
				lower = i + 1;
				length = mid;
			}
		}
		// If nothing matched, lower has passed upper and points at the first larger element. An
		// empty range (lower > upper) returns lower at once.
		return -1 == index ? lower : index;
	}

	/**
	 * Finds in a rankable array a element that is equal to the specified element.
	 * <p/>
	 * If an element could not be found the index of the first element which is larger than the specified element is
	 * returned.
	 * <p/>
	 *
	 * @param array The array to be searched.
	 * @param key   The key to be found.
	 * @return the index of the search key, if it is contained in the array; otherwise, the insertion point.
	 */
	public static int binarySearch(Rankable[] array, Rankable key)
	{
		return binarySearch(array, key, 0, array.length - 1);
	}

	/**
	 * Finds in a rankable array a element that is equal to the specified element.
	 * <p/>
	 * If an element could not be found the index of the first element which is larger than the specified element is
	 * returned.
	 *
	 * @param array The array to be searched.
	 * @param key   The element to be found.
	 * @param lower the lowest index of the search key.
	 * @param upper the highest index of the search key.
	 * @return the index of the search key.
	 */
	public static int binarySearch(Rankable[] array, Rankable key, int lower, int upper)
	{
		int index = -1;
		int length = upper - lower + 1;
		while (-1 == index && lower <= upper)
		{
			// Uses the same midpoint and length bookkeeping as findIndex. For length 5 from lower
			// 0, the probe is at 2, and either side keeps 2 elements.
			int mid = length / 2;
			int oi = (length & 1) == 0 ? mid - 1 : mid;
			int i = oi + lower;
			int c = key.rank(array[i]);
			if (c == 0)
			{
				index = i;
			} else if (c < 0)
			{
				upper = i - 1;
				length = (length & 1) == 0 ? mid - 1 : mid;
			} else
			{
				lower = i + 1;
				length = mid;
			}
		}
		return -1 == index ? lower : index;
	}

	private static void swap(Object[] a, int i, int j)
	{
		Object t = a[i];
		a[i] = a[j];
		a[j] = t;
	}

	/**
	 * Sorts the specified array of rankable elements into ascending order, according to the
	 * {@link Rankable#rank(Rankable)} method of those elements.
	 *
	 * @param a the array to be sorted.
	 */
	public static void sort(Rankable[] a)
	{
		quickSort(a, 0, a.length - 1);
	}

	/**
	 * Hoare-style partition around the middle element. The bounds on i and j keep both scans
	 * inside [lo, hi], even when the pivot has been swapped away.
	 */
	public static void quickSort(Rankable[] a, int lo, int hi)
	{
		if (lo < hi)
		{
			int i, j;
			Rankable x = a[(lo + hi) / 2];
			i = lo;
			j = hi;
			do
			{
				while (i < hi && a[i].rank(x) < 0)
					i++;
				while (j > lo && a[j].rank(x) > 0)
					j--;
				// Swapping elements equal to the pivot from both sides keeps partitions balanced
				// when there are many duplicates.
				if (i <= j)
				{
					swap(a, i, j);
					i++;
					j--;
				}
			} while (i <= j);
			// The loop always ends with j < i, so the two recursive ranges never overlap.
			if (lo < j)
				quickSort(a, lo, j);
			if (i < hi)
				quickSort(a, i, hi);
		}
	}
}
