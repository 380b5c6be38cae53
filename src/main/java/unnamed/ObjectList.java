/*
 * List of LdapAttribute objects that is also its own iterator. iterator() rewinds the single shared
 * position and returns this, so two loops over the same list at once interfere with each other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ObjectList implements Iterable, Iterator {
    private List items = new ArrayList();
    int position = 0;

    @Override
    public LdapAttribute next() {
        // Calling next past the end throws IndexOutOfBoundsException from the list.
        LdapAttribute it = (LdapAttribute)items.get(position);
        ++position;
        return it;
    }

    @Override
    public boolean hasNext() {
        return position < items.size();
    }

    @Override
    public void remove() {
        // Removal is not supported, so items can only be added.
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator iterator() {
        position = 0;
        return this;
    }

    void add(LdapAttribute item) {
        items.add(item);
    }

    void addAll(java.util.Collection values) {
        items.addAll(values);
    }

    int size() {
        return items.size();
    }

    LdapAttribute get(int i) {
        return (LdapAttribute)items.get(i);
    }
}
