/*
 * Picks the preferred network interface by sorting interfaces by name. Names starting with an
 * ethernet prefix rank first, then wireless, then usb, then all others. Ties go to the shorter
 * name, then the smaller trailing number, then plain string order.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public class InterfaceNameComparator implements Comparator {

    private static final String[] ETHERNET_PREFIXES = new String[]{"eth", "usbeth"};
    private static final String[] WIRELESS_PREFIXES = new String[]{"wlan"};
    private static final String[] USB_PREFIXES = new String[]{"usb"};

    /**
     * An empty array throws ArrayIndexOutOfBoundsException; a single interface is returned without
     * sorting.
     */
    public static final NetworkInterface2 best(NetworkInterface2[] nics) {
        return nics.length > 1 ? (NetworkInterface2)sortedSet(nics).first() : nics[0];
    }

    private static final TreeSet sortedSet(NetworkInterface2[] nics) {
        // The TreeSet drops entries that compare equal, which happens only when two interfaces
        // have the same name.
        TreeSet ts = new TreeSet(new InterfaceNameComparator());
        for (int i = 0; i < nics.length; i++) {
            ts.add(nics[i]);
        }
        return ts;
    }

    /**
     * For example, "eth12" gives 12. A name without trailing digits gives Integer.MAX_VALUE, so it
     * sorts after numbered names. A digit run too long for an int is logged and also gives
     * MAX_VALUE.
     */
    private static final int trailingNumber(String name) {
        int start = Integer.MAX_VALUE;
        int pos = name.length();
        int end = pos;
        while (pos > 0 && Character.isDigit(name.charAt(pos - 1))) {
            pos--;
        }
        if (pos < end) {
            try {
                start = Integer.parseInt(name.substring(pos, end));
            } catch (NumberFormatException nfe) {
                Log.logThrowable(nfe);
            }
        }
        return start;
    }

    private static final int namePriority(String name) {
        String nameLC = name.toLowerCase();
        // The name is lowercased first. "usbeth" is in the ethernet list, which is checked first,
        // so "usbeth0" ranks 0 rather than 2.
        int index = prefixRank(nameLC, ETHERNET_PREFIXES, 0);
        if (index == Integer.MAX_VALUE) {
            index = prefixRank(nameLC, WIRELESS_PREFIXES, 1);
        }
        return index == Integer.MAX_VALUE ? prefixRank(nameLC, USB_PREFIXES, 2) : index;
    }

    private static final int prefixRank(String name, String[] prefixes, int rank) {
        for (int i = 0; i < prefixes.length; i++) {
            if (name.startsWith(prefixes[i])) {
                return rank;
            }
        }
        return Integer.MAX_VALUE;
    }

    public int compareInterfaces(NetworkInterface2 nic1, NetworkInterface2 nic2) {
        String name1 = nic1.getName();
        String name2 = nic2.getName();
        // Ranks and trailing numbers are never negative, so these subtractions cannot overflow.
        int value = namePriority(name1) - namePriority(name2);
        if (value == 0) {
            // Length is compared before the number. For example, "eth2" sorts before "eth10"
            // because it is one character shorter.
            value = name1.length() - name2.length();
        }
        if (value == 0) {
            value = trailingNumber(name1) - trailingNumber(name2);
        }
        if (value == 0) {
            value = name1.compareTo(name2);
        }
        return value;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareInterfaces((NetworkInterface2)o1, (NetworkInterface2)o2);
    }
}
