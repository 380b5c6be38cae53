/*
 * Keeps two typed references from group 35 children. Element 735 is stored as primaryRef, a
 * GroupNode, and element 740 as secondaryRef, an ElementGroup2.
 */
package unnamed;

public class ItemElement
        extends ElementBase {
    public ItemElement(int groupId, int elementId) {
        super(groupId, elementId);
    }

    @Override
    public void attachChild(int groupId, int elementId, ChildElement3 child) {
        // Each reference is null until its child arrives and is overwritten by a repeat of the
        // same id. Any other group or id passes to the base class.
        if (groupId == 35) {
            switch (elementId) {
                default:
                    break;
                case 740:
                    this.setSecondaryRef((ElementGroup2) child);
                    return;
                case 735:
                    this.setPrimaryRef((GroupNode) child);
                    return;
            }
        }
        super.attachChild(groupId, elementId, child);
    }

    public void setPrimaryRef(GroupNode childList) {
        this.primaryRef = childList;
    }

    public void setSecondaryRef(ElementGroup2 elementGroup2) {
        this.secondaryRef = elementGroup2;
    }

    public GroupNode primaryRef;
    public ElementGroup2 secondaryRef;
}
