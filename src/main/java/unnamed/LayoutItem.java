/*
 * Entry in a shared list, identified by owner, typeId and subId and carrying an enabled flag.
 * register switches entries on or off by owner and adds this one, and indexOfMatch finds entries
 * for an owner.
 */
package unnamed;

import java.util.List;

public class LayoutItem {
    int typeId;
    FileProcessor owner;
    int subId;
    boolean enabled;

    public LayoutItem(FileProcessor owner, int subId, int typeId) {
        this.typeId = typeId;
        this.owner = owner;
        this.subId = subId;
        this.enabled = true;
    }

    // A negative typeId or subId matches any value
    public int indexOfMatch(List items, int start) {
        // Owners match only by identity; returns the first matching index from start on, or -1.
        for(int i = start; i < items.size(); ++i) {
            LayoutItem other = (LayoutItem)items.get(i);
            if (other.owner == this.owner && (other.typeId == this.typeId || this.typeId < 0) && (other.subId == this.subId || this.subId < 0)) {
                return i;
            }
        }

        return -1;
    }

    public void register(List items) {
        boolean found = false;

        // Among entries whose owner has the same class, only this owner's end up enabled, so
        // registering for owner B disables owner A's entries of that class.
        for(int i = 0; i < items.size(); ++i) {
            LayoutItem other = (LayoutItem)items.get(i);
            if (other.owner.getClass() == this.owner.getClass()) {
                other.enabled = other.owner == this.owner;
                // found stays set once any same-class item equals this one.
                found |= other.owner == this.owner && other.subId == this.subId && other.typeId == this.typeId;
            }
        }

        // Added only if no entry has the same owner, subId and typeId.
        if (!found) {
            items.add(this);
        }

    }
}
