/*
 * Keeps five comparators in a static map keyed by the integers 0 to 4, filled once when the class
 * loads. Callers fetch one by id with getComparator and pass it, with a Vector, to sort, which
 * hands both to MergeSorter.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class ComparatorRegistry
{
    private static Map comparators = new TreeMap();

    static
    {
        comparators.put(0, new NameComparator());
        comparators.put(1, new DistanceComparator(0.0, 0.0));
        comparators.put(2, new DateComparator());
        comparators.put(3, new KindComparator());
        comparators.put(4, new NodeKeyComparator());
    }

    public ComparatorRegistry()
    {
    }

    /** Sorts the given Vector with the comparator and returns the sorted Vector. */
    public static Vector sort(Vector keys, Comparator comp)
    {
        return MergeSorter.sortVector(keys, comp);
    }

    public static Comparator getComparator(int id)
    {
        // An id outside 0 to 4 has no entry, so this returns null.
        return (Comparator) comparators.get(id);
    }
}
