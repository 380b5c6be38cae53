/*
 * Wraps a string id that decides ordering, equality, hash code and text form.
 */
package unnamed;

public class IdentifiedItem implements Comparable {

    private String id;

    public IdentifiedItem(String itemId) {
        id = itemId;
        return;
    }

    public int compareById(IdentifiedItem p) {
        return id.compareTo(p.id);
    }

    @Override
    public int compareTo(Object p) {
        // The cast makes comparing with a non-IdentifiedItem throw ClassCastException. Order is
        // plain String order on id, so "a10" sorts before "a9".
        return compareById((IdentifiedItem) p);
    }

    @Override
    public boolean equals(Object obj) {
        boolean res;
        // An exact class match is required, so a subclass instance never equals a plain
        // IdentifiedItem with the same id.
        if (obj == null) {
            res = false;
        } else if (getClass() != obj.getClass())
            res = false;
        else {
            final IdentifiedItem other = (IdentifiedItem) obj;
            if (id == null ? other.id == null : id.equals(other.id)) {
                res = true;
            } else {
                res = false;
            }
        }
        return res;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }

}
