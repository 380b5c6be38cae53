package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Gathers CaptionNode children into an ordered list and reads the count attribute of its start
 * tag. createChild makes a CaptionNode for namespace 28, local name 679. addChildElement later
 * receives that child with the same codes and appends it. Other codes go to the base class.
 */
public class CountedListElement4 extends ElementBase {

    public List items;
    /**
     * Filled only from the count attribute. Nothing compares it with the number of items actually
     * collected.
     */
    public Long count;

    public CountedListElement4(int namespaceUri, int localName) {
        super(namespaceUri, localName);
    }

    @Override
    public void addChildElement(int namespaceUri, int localName, ChildElement3 value) {
        switch (namespaceUri) {
            case 28:
                switch (localName) {
                    case 679:
                        addItem(((CaptionNode) value));
                        return;
                }
            default:
                super.addChildElement(namespaceUri, localName, value);
        }
    }

    public void setCount(Long value) {
        this.count = value;
    }

    public void addItem(CaptionNode value) {
        // The list is created lazily, so items stays null for an element with no matching
        // children.
        if (items == null) {
            items = new ArrayList();
        }
        items.add(value);
    }

    @Override
    public ChildElement3 createChild(int namespaceUri, int localName) {
        ChildElement3 e;
        switch (namespaceUri) {
            case 28:
                switch (localName) {
                    // The pair 28 and 679 must match the one tested in addChildElement, so that
                    // the CaptionNode created here is the one later cast and stored.
                    case 679:
                        e = new CaptionNode(namespaceUri, localName);
                        break;
                    default:
                        e = super.createChild(namespaceUri, localName);
                }
                break;
            default:
                e = super.createChild(namespaceUri, localName);
        }
        return e;
    }

    @Override
    public void startElement(String namespaceUri, String localName, String qName, Attributes atts) {
        // The unqualified count attribute is parsed with getLong. When it is absent, count is left
        // as it was, which is null on a new element.
        String value = atts.getValue("count");
        if (value != null) {
            setCount(getLong(value));
        }
        super.startElement(namespaceUri, localName, qName, atts);
    }

}
