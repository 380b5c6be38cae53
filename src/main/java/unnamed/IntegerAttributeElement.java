/*
 * Reads an integer from the SAX attribute val into intValue, then lets ElementBase continue;
 * children go straight to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntegerAttributeElement extends ElementBase
{

    public IntegerAttributeElement(int ns, int id)
    {
        super(ns, id);
    }

    @Override
    public void attachChild(int ns, int tag, ChildElement3 element)
    {
        super.attachChild(ns, tag, element);
    }

    public int intValue;

    public void setIntValue(int value)
    {
        intValue = value;
    }

    @Override
    public void startElement(String ns, String localName, String qName, Attributes attributes)
    {
        String v = attributes.getValue("val");
        if(v != null)
        {
            // intValue stays 0 when the attribute is absent; a non-numeric or out-of-range value
            // makes Integer.parseInt throw NumberFormatException.
            setIntValue(Integer.parseInt(v));
        }
        super.startElement(ns, localName, qName, attributes);
    }

}
