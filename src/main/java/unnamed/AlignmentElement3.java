/*
 * Stores an OverlapPolicy parsed from the element's val attribute and forwards every child to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class AlignmentElement3
    extends ElementBase
{
    
    public AlignmentElement3(int token, int lastToken)
    {
        super(token, lastToken);
    }
    
    public OverlapPolicy alignment;
    
    public void attachChild(int channel, int what, ChildElement3 child)
    {
        switch (channel)
        {
            
            default:
                super.attachChild(channel, what, child);
                break;
        }
    }
    
    /**
     * Sets the value of the alignment property.
     * 
     * @param value
     *     allowed object is
     *     {@link OverlapPolicy }
     *     
     */
    public void setAlignment(OverlapPolicy value) {
        this.alignment = value;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String raw;
        // The lookup is by namespace URI and local name, so a val attribute in another namespace,
        // or in none, is not read and alignment stays unset.
        if ((raw = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val")) != null)
            setAlignment(OverlapPolicy.fromValue(raw));

        super.startElement(uri, localName, qName, attributes);
    }
    
}
