package unnamed;

/**
 * Linked entry with a node, a node link and the previous and next items, all children in namespace
 * 35.
 */
public class LinkedNode extends XmlElement3 {

    public MeasureElement nodeLink;
	
    public StyleValueElement2 prevItem;
	
    public ThemedColorElement node;
	
    public StyleValueElement2 nextItem;

    public LinkedNode(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    public void setPrevItem(StyleValueElement2 value) {
        this.prevItem = value;

    }

    public void setNextItem(StyleValueElement2 value) {
        this.nextItem = value;
    }

    @Override
    public void readChild(int namespaceId, int nameId, ChildElement3 item) {
        if (namespaceId == 35) {
            switch (nameId) {

            // Id 2044 has to match the createChild case below, or the cast to MeasureElement can
            // fail.
            case 2044:
                this.setNodeLink((MeasureElement) item);
                return;

            case 516:
                this.setNode((ThemedColorElement) item);
                return;

            // Ids 871 and 1266 have the same type and differ only by which neighbour they set.
            case 871:
                this.setPrevItem((StyleValueElement2) item);
                return;

            case 1266:
                this.setNextItem((StyleValueElement2) item);
                return;
            }
        }
        super.readChild(namespaceId, nameId, item);
    }

    public void setNode(ThemedColorElement value) {
        this.node = value;
    }
    @Override
    public ChildElement3 createChild(int namespaceId, int nameId) {
        // Only the node link is built here; all other children come from the superclass.
        if (namespaceId == 35) {
            switch (nameId) {
            case 2044:
                return new MeasureElement(namespaceId, nameId);
            }
        }
        return super.createChild(namespaceId, nameId);
    }
    public void setNodeLink(MeasureElement value) {
        this.nodeLink = value;
    }
}
