/*
 * Stores two group-2 children on named fields: code 410 sets cNvCxnSpPr and code 414 sets cNvPr. A
 * repeated code replaces the earlier value, and every other pair falls through to
 * XmlElement3.attach.
 */
package unnamed;

public class PairNode extends XmlElement3
{
    public SceneHandler cNvCxnSpPr;
    public AnchorInfo cNvPr;
    
    public PairNode(final int namespaceId, final int nameId) {
        super(namespaceId, nameId);
    }
    
    @Override
    public void attach(final int namespaceId, final int nameId, final ChildElement3 node) {
        switch (namespaceId) {
            case 2: {
                switch (nameId) {
                    case 410: {
                        // The cast fails with ClassCastException if a node of another type arrives
                        // with this code.
                        this.setCNvCxnSpPr((SceneHandler)node);
                        return;
                    }
                    case 414: {
                        this.setCNvPr((AnchorInfo)node);
                        return;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
        super.attach(namespaceId, nameId, node);
    }
    
    public void setCNvCxnSpPr(final SceneHandler cNvCxnSpPr) {
        this.cNvCxnSpPr = cNvCxnSpPr;
    }
    
    public void setCNvPr(final AnchorInfo cNvPr) {
        this.cNvPr = cNvPr;
    }
}
