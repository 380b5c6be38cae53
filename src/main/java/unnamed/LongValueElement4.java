/*
 * Holds a single Long parsed from the val attribute of an XML element; the conversion is done by
 * the inherited getLong, and every child is passed up unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LongValueElement4
    extends ElementBase
{
    
    public LongValueElement4(int namespaceId, int nameId)
    {
        super(namespaceId, nameId);
    }
    
    /**
     * Null until a val attribute is seen.
     */
    public Long longValue;
    
    public void attachChild(int namespaceId, int nameId, ChildElement3 child)
    {
        switch (namespaceId)
        {
            
            default:
                super.attachChild(namespaceId, nameId, child);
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
