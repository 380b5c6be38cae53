package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills its fields from child elements of message 1, selected by object id. Anything else goes to
 * the superclass.
 */
public class MessageDispatcher extends XmlElement3{
    public SizeRepresentsElement sizeRepresents;
    public BooleanValueElement2 header;
    public DrawingChildElement root;
    public List items;
    public BooleanValueElement2 footer;
    public List children;
    public LongValueElement3 layout;
    public ListElement bounds;
    public BooleanValueElement2 overlay;

    public MessageDispatcher(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    @Override
    public void addChild(int namespaceId, int nameId, ChildElement3 obj) {
        // Each id fixes the child's type, so a mismatched element throws ClassCastException.
        if (namespaceId == 1) {
            switch(nameId) {
                case 292:
                    // Ids 292 and 1655 collect into lists. The other ids replace any earlier
                    // value.
                    this.addChild((LongValueElement2)obj);
                    return;
                case 398:
                    this.setHeader((BooleanValueElement2)obj);
                    return;
                case 400:
                    this.setLayout((LongValueElement3)obj);
                    return;
                case 617:
                    this.setRoot((DrawingChildElement)obj);
                    return;
                case 824:
                    this.setBounds((ListElement)obj);
                    return;
                case 1655:
                    this.addItem((ObjectElement)obj);
                    return;
                case 1697:
                    this.setFooter((BooleanValueElement2)obj);
                    return;
                case 1716:
                    this.setSizeRepresents((SizeRepresentsElement)obj);
                    return;
                case 2029:
                    this.setOverlay((BooleanValueElement2)obj);
                    return;
            }
        }

        super.addChild(namespaceId, nameId, obj);
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int nameId) {
        // Only id 1655 gets a specific child type here. Other ids are created by the superclass.
        if (namespaceId == 1) {
            switch(nameId) {
                case 1655:
                    return new ObjectElement(namespaceId, nameId);
            }
        }

        return super.createChild(namespaceId, nameId);
    }

    public void setBounds(ListElement bounds) {
        this.bounds = bounds;
    }

    public void setSizeRepresents(SizeRepresentsElement sizeRepresents) {
        this.sizeRepresents = sizeRepresents;
    }

    public void setHeader(BooleanValueElement2 header) {
        this.header = header;
    }

    public void addItem(ObjectElement item) {
        // Lists are created on first use, so they stay null when no such child was seen.
        if (this.items == null) {
            this.items = new ArrayList();
        }

        this.items.add(item);
    }

    public void setLayout(LongValueElement3 layout) {
        this.layout = layout;
    }

    public void setRoot(DrawingChildElement root) {
        this.root = root;
    }

    public void setFooter(BooleanValueElement2 footer) {
        this.footer = footer;
    }

    /**
     * Same lazy list rule as addItem.
     */
    public void addChild(LongValueElement2 child) {
        if (this.children == null) {
            this.children = new ArrayList();
        }

        this.children.add(child);
    }

    public void setOverlay(BooleanValueElement2 overlay) {
        this.overlay = overlay;
    }
}
