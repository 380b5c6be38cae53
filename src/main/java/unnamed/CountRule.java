package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Element with a count attribute and a list of child items.
 *
 */
public class CountRule extends XmlElement3 {
    public CountRule(int type, int elementId) {
        super(type, elementId);
    }

    /**
     * Count.
     */
    public Long count;

    /**
     * Item.
     */
    public List items;

    /**
     * Applies a child.
     *
     * @param nodeId   Child node id.
     * @param nodeURI  Child node URI.
     * @param mElement Child element.
     */
    @Override
    public void applyChild(int nodeURI, int nodeId, ChildElement3 mElement) {
        // Only child id 368 in namespace 28 is added as an item; all others go to the superclass.
        switch (nodeURI) {
            case 28: {
                switch (nodeId) {
                    case 368: {
                        this.addItem((CellBorder) mElement);
                        return;
                    }
                }
            }
        }
        super.applyChild(nodeURI, nodeId, mElement);
    }

    /**
     * Sets the count.
     *
     * @param count New value for count.
     */
    public void setCount(Long count) {
        this.count = count;
    }

    public void addItem(CellBorder item) {
        // The list is created lazily, so items stays null for an element with no item children.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(item);
    }
    /**
     * Reads the attributes of the element.
     *
     * @param namespaceURI element namespace URI
     * @param localName    element name
     * @param qualifiedName qualified element name
     * @param attr      attributes of the element
     */
    @Override
    public void startElement(String namespaceURI, String localName, String qualifiedName,
              Attributes attr) {
        String attrValue;
        attrValue = attr.getValue("count");
        if (attrValue != null) {
            this.setCount(super.getLong(attrValue));
        }
        super.startElement(namespaceURI, localName, qualifiedName, attr);
    }
}
