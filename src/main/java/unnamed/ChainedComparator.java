/*
 * Comparator that orders Printer objects by trying a list of comparators in turn. The list is kept
 * by reference, so later changes to it affect the order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;

public class ChainedComparator implements Comparator {
    private final ArrayList comparators;

    public ChainedComparator(ArrayList arrayList) {
        this.comparators = arrayList;
    }

    // The first comparator that tells the objects apart decides the order.
    public int compareChain(Printer obj1, Printer obj2) {
        // An empty list, or ties on every comparator, gives 0. Objects that are not Printers fail
        // the casts in compare.
        int result = 0;
        for (Comparator comparator : (ArrayList<Comparator>) comparators) {
            result = comparator.compare(obj1, obj2);
            if (result != 0) {
                break;
            }
        }
        return result;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareChain((Printer) obj1, (Printer) obj2);
    }
}
