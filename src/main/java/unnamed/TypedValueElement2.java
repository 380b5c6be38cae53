/*
 * Stores a raw val string and a LayoutAttribute type parsed from the element's attributes, and
 * leaves all children to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TypedValueElement2
    extends ElementBase
{
    
    public TypedValueElement2(int token, int lastToken)
    {
        super(token, lastToken);
    }
    
    public String value;
    public LayoutAttribute valueType;
    
    public void attachChild(int channel, int what, ChildElement3 child)
    {
        switch (channel)
        {
            
            // No channel is handled here.
            default:
                super.attachChild(channel, what, child);
                break;
        }
    }
    
    /**
     * Sets the value of the valueType property.
     * 
     * @param value
     *     allowed object is
     *     {@link LayoutAttribute }
     *     
     */
    public void setValueType(LayoutAttribute value) {
        this.valueType = value;
    }
    
    /**
     * Sets the value of the value property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setValue(String value) {
        this.value = value;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String raw;
        // The type attribute is converted with LayoutAttribute.fromValue, while val is kept as
        // the raw text. Each is set only when present, so a missing attribute leaves its field
        // null on a new object.
        if ((raw = attributes.getValue("type")) != null)
            setValueType(LayoutAttribute.fromValue(raw));

        if ((raw = attributes.getValue("val")) != null)
            setValue(raw);

        super.startElement(uri, localName, qName, attributes);
    }

}
