/*
 * Represents a named group of mail addresses, built either from an ItemList3 or from any
 * collection, which is first copied into a new ArrayList. collectAddresses and toString both walk
 * the same list in order, so the flattened addresses and the rendered text keep member order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Address list element defined as a named list of addresses.
 *
 * <p> It is parameterized with a name and a list of addresses and is
 * rendered as <code>name: address, address;</code>.
 */
public class NamedItemList2 extends Address {
    private static final long serialVersionUID = 1L;

    /** A human-readable name for the distribution group. */
    private final String name;

    /** The addresses that comprise the distribution group members. */
    private final ItemList3 items;

    /**
     * Constructs an <code>NamedItemList2</code> with the given name and list
     * of addresses.
     *
     * @param nm A human-readable group name.
     * @param mbs The list of addresses.
     *
     * @exception IllegalArgumentException if <code>nm</code> or
     *            <code>mbs</code> is <code>null</code>.
     */
    public NamedItemList2(String nm, ItemList3 mbs) {
        super();

        if (nm == null) {
            throw new IllegalArgumentException();
        }

        if (mbs == null) {
            throw new IllegalArgumentException();
        }

        name = nm;
        items = mbs;
    }

    /**
     * Constructs an <code>NamedItemList2</code> with the given name and collection
     * of addresses.
     *
     * @param nm A human-readable group name.
     * @param mbs The collection of addresses.
     */
    public NamedItemList2(String nm, Collection mbs) {
        // The copy means later changes to the caller's collection do not reach this group; a null
        // collection fails in the ArrayList constructor with NullPointerException, not with the
        // IllegalArgumentException of the other constructor.
        this(nm, new ItemList3(new ArrayList(mbs), true));
    }

    /**
     * Places all addresses contained in this object into the list.
     */
    @Override
    protected void collectAddresses(List list) {
        Iterator iter = items.iterator();
        while (iter.hasNext()) {
            // Each member is cast, so an element that is not a MailAddress throws
            // ClassCastException partway through, after earlier members are already in the list.
            list.add((MailAddress) iter.next());
        }
    }

    /**
     * Returns a string representation of this object.
     *
     * @return The string representation.
     */
    @Override
    public String toString() {
        StringBuilder bldr;
        Iterator iter;
        boolean needComma;
        MailAddress anAddress;

        bldr = new StringBuilder();
        bldr.append(name);
        bldr.append(':');

        iter = items.iterator();
        needComma = false;
        while (iter.hasNext()) {
            anAddress = (MailAddress) iter.next();

            // Example: name "team" with members a and b gives "team: a, b;"; an empty group gives
            // "team:;", since a space is written only before each member.
            if (needComma) {
                bldr.append(',');
            }
            else {
                needComma = true;
            }

            bldr.append(' ');
            bldr.append(anAddress);
        }
        bldr.append(";");

        return bldr.toString();
    }
}
