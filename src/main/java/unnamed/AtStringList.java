/*
 * Exposes a list of strings through AbstractList, which makes it read-only since no add or set is
 * overridden, and renders the items as a comma-separated list with each item prefixed by "@".
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AtStringList extends AbstractList implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List items;

    /**
     * With move true the given list is used as is, so later changes to it show through here;
     * otherwise it is copied. A null list gives an empty list.
     */
    public AtStringList(List values, boolean move) {
        if (values != null) {
            items = (move ? values : new ArrayList(values));
        } else {
            items = Collections.emptyList();
        }
    }

    @Override
    public String get(int index) {
        return (String) items.get(index);
    }

    public String toAtList() {
        StringBuilder result = new StringBuilder();
		
        for (Iterator iter = items.iterator();iter.hasNext();) {
            String item = (String) iter.next();
			
            if (result.length() > 0) {
                result.append(',');
            }
			
            result.append("@");
            result.append(item);
        }
        return result.toString();
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public String toString() {
        return toAtList();
    }
}
