/*
 * When an element starts, reads its val attribute, converts it with parseShortObject and stores
 * the Short before passing the event to the base class; attaching children is left to the base.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShortValueElement2 extends ElementBase
{
    public Short shortValue;

    public ShortValueElement2(int childNamespaceId, int localResourceId)
    {
        super(childNamespaceId, localResourceId);
    }

    public void attachChild(int childNamespaceId, int localResourceId, ChildElement3 child)
    {
        super.attachChild(childNamespaceId, localResourceId, child);
    }

    public void setShortValue(Short shortValue)
    {
        this.shortValue = shortValue;
    }

    public void startElement(String namespaceUri, String localName, String qName, Attributes atts)
    {
        // Looked up by qualified name only; when val is absent, shortValue keeps its previous
        // value, which is null for a new element.
        String value = atts.getValue("val");
        if (value != null)
        {
            setShortValue(parseShortObject(value));
        }
        super.startElement(namespaceUri, localName, qName, atts);
    }
}
