/*
 * Captures the integer from an element's val attribute during SAX parsing; startElement stores it
 * in intValue, then defers to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntValueElement5
    extends ElementBase
{
    public IntValueElement5(int namespace, int element)
    {
        super(namespace, element);
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child)
    {
        super.attachChild(namespace, element, child);
    }

    public void setIntValue(int i)
    {
        intValue = i;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        // This lookup matches by qualified name. A non-numeric value makes parseInt throw
        // NumberFormatException, and a missing one leaves intValue as it was.
        String value = attributes.getValue("val");
        if(value != null)
            setIntValue(Integer.parseInt(value));
        super.startElement(uri, localName, qName, attributes);
    }

    public int intValue;
}
