/*
 * Sorts Printer objects so higher frame priorities come first, and equal priorities compare as 0.
 */
package unnamed;

import java.util.Comparator;

// Orders printers by descending priority.
public class DescendingPriorityComparator implements Comparator {
    /**
     * Returns 1 when first has the lower priority, putting it after second: priorities 2 and 5
     * give 1, while 5 and 2 give -1.
     */
    public int compareByPriority(Printer first, Printer second) {
        int result = 0;
        if (first.getFrame().getPriority() < second.getFrame().getPriority())
            result = 1;
        else if (first.getFrame().getPriority() > second.getFrame().getPriority())
            result = -1;
        return result;
    }

    @Override
    public int compare(Object objectA, Object objectB) {
        // This is a raw Comparator, so any argument that is not a Printer throws
        // ClassCastException here.
        return compareByPriority((Printer) objectA, (Printer) objectB);
    }
}
