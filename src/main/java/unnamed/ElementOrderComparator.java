package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * A Comparator that orders ComponentSpecs by the rank of their part type.
 * Ranked types come before unranked ones.
 */
class ElementOrderComparator implements Comparator {

    /**
     * Lower rank sorts first; part types missing from this map sort after all ranked types.
     */
    private static final Map ORDER_RANK = new TreeMap();

    static {
        ORDER_RANK.put(SocketConstants.DSC, new Integer(0));

        ORDER_RANK.put(SocketConstants.DOC, new Integer(1));

        ORDER_RANK.put(SocketConstants.DWS, new Integer(2));

        ORDER_RANK.put(SocketConstants.DBS, new Integer(3));

        ORDER_RANK.put(SocketConstants.DJS, new Integer(4));
    }

    /**
     * Compares its two ComponentSpec arguments for order. Returns a negative
     * integer, zero, or a positive integer as the first argument is
     * less than, equal to, or greater than the second.
     * 
     * @param spec1
     *            the first ComponentSpec to be compared.
     * @param spec2
     *            the second ComponentSpec to be compared.
     * @return a negative integer, zero, or a positive integer as the first
     *         argument is less than, equal to, or greater than the second.
     */
    public int compareByType(ComponentSpec spec1, ComponentSpec spec2) {
        // Two unranked types stay at zero and compare as equal, so their relative order depends on
        // the sort's stability.
        int delta = 0;

        // Resolve the part types of both specs.
        SocketConstants type1 = spec1.getPartType();
        SocketConstants type2 = spec2.getPartType();

        if (ORDER_RANK.containsKey(type1)) {
            if (ORDER_RANK.containsKey(type2)) {
                int order1 = ((Integer) ORDER_RANK.get(type1)).intValue();
                int order2 = ((Integer) ORDER_RANK.get(type2)).intValue();

                // Rank differences span 0 to 4, so this subtraction cannot overflow; for example
                // DOC versus DBS gives 1 - 3 = -2.
                delta = order1 - order2;
            } else {
                // if type1 is ranked but type2 isn't.
                delta = -1; // spec1 comes first.
            }
        } else {
            if (ORDER_RANK.containsKey(type2) == true) {
                // if type2 is ranked but type1 isn't.
                delta = 1; // spec1 comes after.
            }
        }

        return delta;
    }

    /**
     * Compares its two Object arguments for order. Returns a negative integer,
     * zero, or a positive integer as the first argument is less than, equal to,
     * or greater than the second. Arguments must actually be ComponentSpec.
     * 
     * @param obj1
     *            the first ComponentSpec to be compared.
     * @param obj2
     *            the second ComponentSpec to be compared.
     * @return a negative integer, zero, or a positive integer as the first
     *         argument is less than, equal to, or greater than the second.
     */
    @Override
    public int compare(Object obj1, Object obj2) {
        // A non-ComponentSpec argument throws ClassCastException.
        return compareByType(((ComponentSpec) obj1),
                ((ComponentSpec) obj2));
    }
}
