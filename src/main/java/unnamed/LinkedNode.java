package unnamed;

/**
 * Linked entry with a node, a node link and the previous and next items, all children in prefix
 * 35.
 */
public class LinkedNode extends XmlElement3 {

    public MeasureElement nodeLink;
	
    public StyleValueElement2 prevItem;
	
    public ThemedColorElement node;
	
    public StyleValueElement2 nextItem;

    public LinkedNode(int prefix, int base) {
        super(prefix, base);
    }

    public void setPrevItem(StyleValueElement2 value) {
        this.prevItem = value;

    }

    public void setNextItem(StyleValueElement2 value) {
        this.nextItem = value;
    }

    @Override
    public void readChild(int prefix, int base, ChildElement3 item) {
        if (prefix == 35) {
            switch (base) {

            // Base 2044 has to match the createChild case below, or the cast to MeasureElement can
            // fail.
            case 2044:
                this.setNodeLink((MeasureElement) item);
                return;

            case 516:
                this.setNode((ThemedColorElement) item);
                return;

            // Bases 871 and 1266 have the same type and differ only by which neighbour they set.
            case 871:
                this.setPrevItem((StyleValueElement2) item);
                return;

            case 1266:
                this.setNextItem((StyleValueElement2) item);
                return;
            }
        }
        super.readChild(prefix, base, item);
    }

    public void setNode(ThemedColorElement value) {
        this.node = value;
    }
    @Override
    public ChildElement3 createChild(int prefix, int base) {
        // Only the node link is built here; all other children come from the superclass.
        if (prefix == 35) {
            switch (base) {
            case 2044:
                return new MeasureElement(prefix, base);
            }
        }
        return super.createChild(prefix, base);
    }
    public void setNodeLink(MeasureElement value) {
        this.nodeLink = value;
    }
}
