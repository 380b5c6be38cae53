package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers every accepted child kind into one list in arrival order; children stays null until the
 * first one is added.
 */
public class ChildListNode extends XmlElement3
{
    public List<XmlElement3> children;
    
    public ChildListNode(final int n, final int n2) {
        super(n, n2);
    }
    
    public void addChild(final XmlElement3 xmlElement3) {
        if (this.children == null) {
            this.children = new ArrayList<XmlElement3>();
        }
        this.children.add(xmlElement3);
    }
    
    @Override
    public void attach(final int n, final int n2, final ChildElement3 node) {
        // Only group 28 with one of the codes listed below is stored here; everything else goes to
        // the superclass.
        switch (n) {
            case 28: {
                switch (n2) {
                    case 1571: {
                        this.addChild((XmlElement3)node);
                        return;
                    }
                    case 1520: {
                        this.addChild((XmlElement3)node);
                        return;
                    }
                    case 1527: {
                        this.addChild((XmlElement3)node);
                        return;
                    }
                    case 1528: {
                        this.addChild((XmlElement3)node);
                        return;
                    }
                    case 1529: {
                        this.addChild((XmlElement3)node);
                        return;
                    }
                    case 1530: {
                        this.addChild((XmlElement3)node);
                        return;
                    }
                    case 1531: {
                        this.addChild((XmlElement3)node);
                        return;
                    }
                    case 1564: {
                        this.addChild((XmlElement3)node);
                        return;
                    }
                    case 1572: {
                        this.addChild((XmlElement3)node);
                        return;
                    }
                    case 1586: {
                        this.addChild((XmlElement3)node);
                        return;
                    }
                    case 1587: {
                        this.addChild((XmlElement3)node);
                        return;
                    }
                    case 1591: {
                        this.addChild((XmlElement3)node);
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
}
