/*
 * Sorts a Vector by recursive merge sort: it splits the vector into halves, sorts each, then joins
 * them by plain concatenation when already in order or by merging. Ties take the left element
 * first, so the sort is stable, and the input vector is never changed.
 */
package unnamed;

import java.util.Comparator;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Сортировщик слиянием
 *
 */
public class MergeSorter
{
    /**
     * Сортировать вектор объектов
     * @param v Вектор для сортировки
     * @param comp Компаратор для сравнения объектов
     * @return Вектор с объектами v, отсортированный с помощью comp
     */
    public static Vector sortVector(Vector v, Comparator comp) {
        int len = v.size();
        // Even a trivial vector is cloned, so the result is always a new vector.
        if (len <= 1) return (Vector)v.clone();

        // The left half gets len/2 elements: len 5 gives pivotIndex 1, so two go left and three go
        // right; both halves are nonempty for len of 2 or more.
        int pivotIndex = (len / 2) - 1;

        Vector v1 = new Vector();
        Vector v2 = new Vector();
        {
            int i = 0;
            Enumeration vv = v.elements();
            while (vv.hasMoreElements()) {
                if (i > pivotIndex) v2.add(vv.nextElement());
                else v1.add(vv.nextElement());
                i++;
            }
        }

        v1 = sortVector(v1,comp);
        v2 = sortVector(v2,comp);

        // When the left's last item does not exceed the right's first, as with [1,2] and [3,4],
        // the halves are simply joined.
        if (comp.compare(v1.lastElement(),v2.firstElement()) > 0) return mergeSorted(v1, v2, comp);
        else {
            appendAll(v1,v2);
            return v1;
        }
    }

    /**
     * Empties both input vectors from the front; they are fresh vectors made by sortVector.
     */
    private static Vector mergeSorted(Vector v1, Vector v2, Comparator comp) {
        Vector v = new Vector();

        while (v1.size() > 0 && v2.size() > 0) {
            if (comp.compare(v1.firstElement(),v2.firstElement()) <= 0) {
                v.add(v1.remove(0));
            } else {
                v.add(v2.remove(0));
            }
        }

        if (v1.size() > 0) appendAll(v,v1);
        else appendAll(v,v2);

        return v;
    }

    private static void appendAll(Vector v1, Vector v2) {
        Enumeration e = v2.elements();
        while (e.hasMoreElements()) v1.add(e.nextElement());
    }
}
