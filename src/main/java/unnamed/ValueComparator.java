package unnamed;

import java.util.Comparator;

final class ValueComparator implements Comparator {

    /**
     * Ascending by PortSelector.indexOfPort. The result is negative when first ranks lower.
     */
    public int compareValues(Integer first, Integer second) {
        return PortSelector.indexOfPort(first) - PortSelector.indexOfPort(second);
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Non-Integer arguments throw ClassCastException.
        return this.compareValues((Integer) obj1, (Integer) obj2);
    }

}
