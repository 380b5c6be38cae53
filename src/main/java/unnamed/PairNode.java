package unnamed;

/**
 * Holds two typed children; each setter replaces any earlier value without complaint.
 */
public class PairNode extends XmlElement3
{
    public SceneHandler primary;
    public AnchorInfo secondary;
    
    public PairNode(final int n, final int n2) {
        super(n, n2);
    }
    
    @Override
    public void attach(final int n, final int n2, final ChildElement3 node) {
        switch (n) {
            case 2: {
                switch (n2) {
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
        super.attach(n, n2, node);
    }
    
    public void setPrimary(final SceneHandler primary) {
        this.primary = primary;
    }
    
    public void setSecondary(final AnchorInfo secondary) {
        this.secondary = secondary;
    }
}
