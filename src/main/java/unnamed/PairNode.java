package unnamed;

/**
 * Holds two typed children; each setter replaces any earlier value without complaint.
 */
public class PairNode extends XmlElement3
{
    public SceneHandler primary;
    public AnchorInfo secondary;
    
    public PairNode(final int namespaceId, final int nameId) {
        super(namespaceId, nameId);
    }
    
    @Override
    public void attach(final int namespaceId, final int nameId, final ChildElement3 node) {
        switch (namespaceId) {
            case 2: {
                switch (nameId) {
                    case 410: {
                        this.setPrimary((SceneHandler)node);
                        return;
                    }
                    case 414: {
                        this.setSecondary((AnchorInfo)node);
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
    
    public void setPrimary(final SceneHandler primary) {
        this.primary = primary;
    }
    
    public void setSecondary(final AnchorInfo secondary) {
        this.secondary = secondary;
    }
}
