/*
 * Orders component specs by operation type for chaining: DSC, DOC, DWS, DBS, DJS. Types missing
 * from the rank map sort after every ranked one, and two unranked types compare equal.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Defines the order of chaining for an Operation: DSC must be first in the chain
 * and DJS must be last. Operations without a rank sort after ranked ones.
 *
 */

class OperationOrderComparator implements Comparator {
    private static final Map rankByOperation = new TreeMap();

    static {
        rankByOperation.put(SocketConstants.DSC,0);
        rankByOperation.put(SocketConstants.DOC,1);
        rankByOperation.put(SocketConstants.DWS,2);
        rankByOperation.put(SocketConstants.DBS,3);
        rankByOperation.put(SocketConstants.DJS,4);
    }

    public int compareOperations(ComponentSpec o1, ComponentSpec o2) {
        int retVal = 0;
        SocketConstants xOp = o1.getPartType(),yOp = o2.getPartType();
        if ( rankByOperation.containsKey(xOp)) {
            if ( rankByOperation.containsKey(yOp) ) {
                int x = (Integer)rankByOperation.get(xOp),y = (Integer)rankByOperation.get(yOp);
                // The rank difference gives the sign. For example, DSC against DJS is 0 - 4 = -4,
                // so DSC comes first.
                retVal = x - y;
            } else {
                // Ranked before unranked.
                retVal = -1;
            }

        } else if ( rankByOperation.containsKey(yOp)) {
            // Unranked after ranked. If neither is ranked, retVal stays 0.
            retVal = 1;
        }
        return retVal;
    }

    @Override
    public int compare( Object o1, Object o2 ) {
        return compareOperations((ComponentSpec)o1,(ComponentSpec)o2);
    }

}
