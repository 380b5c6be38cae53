/*
 * Orders items by a primary UserName and then a secondary one, built either from a SortSource or
 * given directly. compareTo and equals also accept a raw SortSource, wrapping it in a temporary
 * SortKey first, so keys and sources can be compared with each other.
 */
package unnamed;

public class SortKey implements Comparable {

    UserName primary;
    UserName secondary;

    public SortKey(SortSource item) {
        setPrimary(item.getPrimaryKey());
        secondary = item.getSecondarySource().getKey();
    }

    public SortKey(UserName primary, UserName secondary) {
        setPrimary(primary);
        this.secondary = secondary;
    }

    /**
     * A null primary is replaced by an empty UserName, so primary is never null after
     * construction.
     */
    private void setPrimary(UserName primary) {
        if(primary == null) {
            this.primary = new UserName();
        } else {
            this.primary = primary;
        }
    }

    @Override
    public int compareTo(Object thatobj) {
        int result = 0;
        // A SortSource argument is converted and compared recursively. Anything else must be a
        // SortKey, or the cast throws ClassCastException.
        if(thatobj instanceof SortSource) {
            result = compareTo(new SortKey((SortSource)thatobj));
        } else {
            SortKey that = (SortKey)thatobj;
            if(primary != null && that.primary != null) {
                result = primary.compareTo(that.primary);
            } else
            if(primary != null && that.primary == null) {
                result = 1;
            } else
            if(primary == null && that.primary != null) {
                result = -1;
            }
            if(result == 0) {
                // Ties on primary fall to secondary, which, unlike primary, is not replaced when
                // null.
                result = secondary.compareTo(that.secondary);
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return !(obj instanceof SortSource) && !(obj instanceof SortKey) ? false : compareTo(obj) == 0;
    }

    @Override
    public int hashCode() {
        // Addition binds tighter than XOR, so this computes primary ^ (secondary + 2).
        return primary.hashCode() ^ secondary.hashCode() + 2;
    }

}
