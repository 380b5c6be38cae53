/*
 * Holds the parsed state of one XML element. startElement reads the optional isNarration attribute
 * into narration before ElementBase sees the element, and setChild stores a MediaProperties child
 * that arrives on channel 24 with code 409. Every other child is passed on to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NarrationElement
    extends ElementBase
{
    
    public NarrationElement(int token, int lastToken)
    {
        super(token, lastToken);
    }

    
    /**
     * Stays null when no isNarration attribute is present; otherwise holds what BooleanParser.valueOf
     * made of the raw text.
     */
    public Boolean narration;

    public MediaProperties narrator;
    
    public void attachChild(int channel, int what, ChildElement3 child)
    {
        switch (channel)
        {
            case 24:
                switch (what)
                {
                    case 409:
                        setNarrator((MediaProperties)child);
                        return;
                        
                }
                break;
        }
        // Reached for every other channel, and for channel 24 with a code other than 409 through
        // the break, so unmatched children are never dropped here.
        super.attachChild(channel, what, child);
    }
    
    /**
     * Sets the value of the narrator property.
     * 
     * @param value
     *     allowed object is
     *     {@link MediaProperties }
     *     
     */
    public void setNarrator(MediaProperties value) {
        this.narrator = value;
    }
    
    /**
     * Sets the value of the narration property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNarration(Boolean value) {
        this.narration = value;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String raw;
        if ((raw = attributes.getValue("isNarration")) != null)
            setNarration(BooleanParser.valueOf(raw));

        super.startElement(uri, localName, qName, attributes);
    }


}
