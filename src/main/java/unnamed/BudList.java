/*
 * The addresses of a To, Cc or Bcc field in their order: single mailboxes and named groups.
 * getAddresses flattens them into the mailboxes that they stand for.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BudList extends AbstractList implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List addresses;

    /**
     * With dontCopy the list is kept as given, otherwise it is copied first; null gives an empty
     * list.
     */
    public BudList(List addresses, boolean dontCopy) {
        if (addresses != null) {
            this.addresses = dontCopy ? addresses : new ArrayList(addresses);
        } else {
            this.addresses = Collections.emptyList();
        }
    }

    @Override
    public Address get(int index) {
        return (Address) addresses.get(index);
    }

    @Override
    public int size() {
        return addresses.size();
    }

    /**
     * Every mailbox of the list, those of each group in place of the group.
     */
    public ItemList3 getAddresses() {
        List results = new ArrayList();
        for (int i = 0; i < addresses.size(); i++) {
            ((Address) addresses.get(i)).collectAddresses(results);
        }
        return new ItemList3(results, true);
    }
}
