/*
 * Receives child elements through attach, keyed by a group number and a code, and keeps them on
 * one node. Matching children are appended to a shared list or stored in one of two property
 * fields, and the method returns early. Any other pair falls through to XmlElement3.attach. Each
 * node is cast to the target type before it is stored, so a node of another type raises
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Gathers every accepted child kind into one list in arrival order; children stays null until the
 * first one is added. In namespace 0, codes 0x17d, 0x369 and 0x5dd go to the same list, so their
 * relative order is kept but their kind is not, and two others set single property fields.
 */
public class ChildListNode extends XmlElement3
{
    /**
     * Null until addChild runs, so readers must treat null as no children; order follows the order
     * of attach calls, and duplicates are kept.
     */
    public List<XmlElement3> children;

    /**
     * Set by group 0 code 0x55b; a later attach with the same pair replaces the earlier value.
     */
    public ParagraphProperties paragraphProperties;

    /**
     * Set by group 0 code 0x31d; the last one attached wins.
     */
    public RunProperties2 runProperties;
    
    public ChildListNode(final int n, final int n2) {
        super(n, n2);
    }
    
    public void setParagraphProperties(ParagraphProperties paragraphProperties) {
        this.paragraphProperties = paragraphProperties;
    }

    public void setRunProperties(RunProperties2 runProperties) {
        this.runProperties = runProperties;
    }

    public void addChild(final XmlElement3 xmlElement3) {
        // Because the list is created lazily, a node with no accepted children keeps children null
        // rather than holding an empty list.
        if (this.children == null) {
            this.children = new ArrayList<XmlElement3>();
        }
        this.children.add(xmlElement3);
    }
    
    @Override
    public void attach(final int n, final int n2, final ChildElement3 node) {
        // Only group 0 or 28 with one of the codes listed below is stored here; everything else goes to
        // the superclass.
        switch (n) {
            case 0: {
                switch (n2) {
                    case 0x0000017d:
                    case 0x00000369:
                    case 0x000005dd:
                        this.addChild((XmlElement3)node);
                        return;
                    case 0x0000031d:
                        this.setRunProperties((RunProperties2)node);
                        return;
                    case 0x0000055b:
                        this.setParagraphProperties((ParagraphProperties)node);
                        return;
                    default:
                        break;
                }
                break;
            }
            // Twelve group-28 codes append to the same list as the group-0 codes, so children from
            // both groups interleave in arrival order; an unlisted code such as 1573 reaches the
            // superclass.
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
        // Reached only when no case returned, for example group 0 code 0x31e or any group other
        // than 0 and 28.
        super.attach(n, n2, node);
    }
}
