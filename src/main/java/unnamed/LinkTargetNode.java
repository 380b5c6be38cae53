package unnamed;

/**
 * Revision element that keeps one LinkTarget child.
 */
public class LinkTargetNode extends RevisionElement4 {
    public LinkTarget linkTarget;

    public LinkTargetNode(int i, int i1) {
        super(i, i1);
    }

    @Override
    public void attachChild(int i, int i1, ChildElement3 child) {
        switch (i) {
            // Only element 1891 under namespace code 35 is kept; other codes fall through to the
            // base class.
            case 35: 
                switch (i1) {
                case 1891: 
                    setLinkTarget((LinkTarget) child);
                    return;
                }
            default:
                super.attachChild(i, i1, child);
                return;
        }
    }

    
    public void setLinkTarget(LinkTarget target) {
        linkTarget = target;
    }

}
