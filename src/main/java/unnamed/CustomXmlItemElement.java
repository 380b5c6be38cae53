/*
 * Holds the item id attribute and one typed child of a parsed XML element. startElement stores
 * itemID, and attachChild keeps the child that arrives with group 13 and flags 1633, passing every
 * other child to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CustomXmlItemElement extends XmlElement3 {

    public String itemId;

    public ItemListElement21 customXmlItem;

    public CustomXmlItemElement(int group, int index) {
        super(group, index);
    }

    /**
     * @param itemId the itemId to set
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public void attachChild(int group, int flags, ChildElement3 value) {
        if (group == 13) {
            switch (flags) {
                case 1633:
                    setCustomXmlItem((ItemListElement21) value);
                    return;
            }
        }


        super.attachChild(group, flags, value);
    }

    public void setCustomXmlItem(ItemListElement21 customXmlItem) {
        this.customXmlItem = customXmlItem;
    }

    @Override
    public void startElement(String namespaceURI, String sName, String name,
                             Attributes attributes) {
        // The lookup uses the namespace URI in ns plus the local name, so an itemID attribute in
        // another namespace, or in none, is ignored and itemId keeps its previous value.
        final String ns = "http://schemas.openxmlformats.org/officeDocument/2006/customXml";

        String itemId = attributes.getValue(ns, "itemID");
        if (itemId != null) {
            setItemId(itemId);
        }
        super.startElement(namespaceURI, sName, name, attributes);
    }
}
