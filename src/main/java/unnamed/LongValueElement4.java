/*
 * Holds a single Long parsed from the val attribute of an XML element; the conversion is done by
 * the inherited getLong, and every child is passed up unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LongValueElement4
    extends ElementBase
{
    
    public LongValueElement4(int token, int lastToken)
    {
        super(token, lastToken);
    }
    
    /**
     * Null until a val attribute is seen.
     */
    public Long longValue;
    
    public void attachChild(int channel, int what, ChildElement3 child)
    {
        switch (channel)
        {
            
            default:
                super.attachChild(channel, what, child);
                break;
        }
    }
    
    public void setLongValue(Long value)
    {
        longValue = value;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String raw;
        if ((raw = attributes.getValue("val")) != null)
            setLongValue(getLong(raw));

        super.startElement(uri, localName, qName, attributes);
    }

}
