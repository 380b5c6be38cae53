/*
 * Holds the big-integer value of the namespaced "val" attribute, parsed with the inherited
 * parseBigInteger. The field stays null when the attribute is absent. Children go directly to
 * ElementBase.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class ValueElement25 extends ElementBase
{
    public BigInteger value;
    /** The unqualified val attribute, as a chart's layout mode (c:xMode and the like) reads it. */
    public AttributeValue mode;

    public ValueElement25(int uri, int localName)
    {
        super(uri, localName);
    }

    public void setValue(BigInteger value
    )
    {
        this.value = value;
    }

    @Override
    public void attachChild(int child_uri, int localName, ChildElement3 o)
    {
        super.attachChild(child_uri, localName, o);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
    {
        String value = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (value != null)
        {
            setValue(parseBigInteger(value));
        }
        mode = AttributeValue.fromValue(atts.getValue("val"));
        super.startElement(uri, localName, qName, atts
        );
    }
}
