/*
 * Captures the text of an element's val attribute into stringValue during SAX parsing, then defers
 * to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StringValueElement5
    extends ElementBase
{
    public StringValueElement5(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        super.attachChild(namespace, element, child);
    }

    public void setStringValue(String s)
    {
        stringValue = s;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // This attribute is matched by qualified name, and an absent one leaves stringValue
        // unchanged, which is null on a fresh instance.
        String value = attributes.getValue("val");
        if(value != null)
            setStringValue(value);
        super.startElement(uri, localName, qName, attributes);
    }

    public String stringValue;
}
