/*
 * Reads an XML element whose only data is an optional "val" boolean attribute, storing the parsed
 * value before handing the start event to the base element; children pass straight to the base
 * class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BooleanValueElement
extends XmlElement3
{

    /**
     * Stays null when the element carries no "val" attribute.
     */
    public Boolean value;

    public BooleanValueElement(int xmlns, int n)
    {
        super(xmlns, n);
    }

    public void setValue(Boolean val)
    {
        this.value = val;
    }

    @Override
    public void attachChild(int childType, int element, ChildElement3 child)
    {
        super.attachChild(childType, element, child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String value = attributes.getValue("val");
        if(value != null)
        {
            setValue(BooleanParser.valueOf(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
