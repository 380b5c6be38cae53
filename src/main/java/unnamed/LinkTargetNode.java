/*
 * Element built on RevisionElement4 whose attachChild catches one child code pair and passes all
 * others to the parent.
 */
package unnamed;

/**
 * Revision element that keeps one XmlElement3 child.
 */
public class LinkTargetNode extends RevisionElement4 {
    public XmlElement3 linkTarget;

    public LinkTargetNode(int i, int i1) {
        super(i, i1);
    }

    @Override
    public void attachChild(int namespaceId, int nameId, ChildElement3 child) {
        switch (namespaceId) {
            case 35: 
                switch (nameId) {
                // Namespace 35 with element 1891 replaces any earlier link target. Other element
                // codes in namespace 35 fall through to the parent class.
                case 1891: 
                    setLinkTarget((XmlElement3) child);
                    return;
                }
            default:
                super.attachChild(namespaceId, nameId, child);
                return;
        }
    }

    
    public void setLinkTarget(XmlElement3 target) {
        linkTarget = target;
    }

}
