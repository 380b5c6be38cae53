/*
 * Stores the namespace-2 children with tags 410 and 414 in the primary and secondary fields; the
 * newest child for a tag wins. Any other child is passed to ElementBase.
 */
package unnamed;

public class PairedRefElement extends ElementBase {
    public SceneHandler primaryRef;
    public AnchorInfo secondaryRef;

    public PairedRefElement(int ns, int tag) {
        super(ns, tag);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 child) {
        if (ns == 2) {
            switch (tag) {
                // The cast follows the tag, so a child of another type under tag 410 or 414 throws
                // ClassCastException.
                case 410:
                    setPrimaryRef((SceneHandler) child);
                    return;
                case 414:
                    setSecondaryRef((AnchorInfo) child);
                    return;
            }
        }
        super.attachChild(ns, tag, child);
    }

    public void setPrimaryRef(SceneHandler primaryRef) {
        this.primaryRef = primaryRef;
    }

    public void setSecondaryRef(AnchorInfo secondaryRef) {
        this.secondaryRef = secondaryRef;
    }
}
