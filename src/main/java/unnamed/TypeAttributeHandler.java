/*
 * Extends ColumnProps by reading a namespaced type attribute into a PageSet before the superclass
 * processes the tag; children pass through unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TypeAttributeHandler extends ColumnProps
{
    public PageSet type;

    public TypeAttributeHandler(int namespace, int elementId)
    {
        super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child)
    {
        super.attachChild(namespace, elementId, child);
        return;
    }

    public void setType(PageSet value)
    {
        this.type = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // The lookup uses the WordprocessingML namespace and local name; if the attribute is
        // absent, type stays null.
        String typeValue = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
        if (typeValue != null)
        {
            setType(PageSet.fromValue(typeValue));
        }
        super.startElement(uri, localName, qName, attributes);
        return;
    }

}
