/*
 * Captures the attributes of one styled XML element as plain fields. startElement checks each
 * known attribute name and stores raw strings as they are. It converts obscured and on through
 * OnOffType.fromValue and type through ShadowType.fromValue, then hands the element to ElementBase. A
 * field whose attribute is absent keeps its earlier value, which is null on a new object. setChild
 * adds nothing and forwards every child to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StyledElement2
    extends ElementBase
{
        public StyledElement2(int token, int lastToken)
    {
        super(token, lastToken);
    }
    
    public String id;
    public String color;
    public String color2;
    public ShadowType type;
    public String matrix;
    public String opacity;
    public OnOffType obscured;
    public String origin;
    public String offset;
    public String offset2;
    /**
     * Filled from the attribute named on, not from one named enabled.
     */
    public OnOffType enabled;
    
    /**
     * Sets the value of the offset property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOffset(String value) {
        this.offset = value;
    }
    
    public void setEnabled(OnOffType value)
    {
        this.enabled = value;
    }
    
    public void setOpacity(String value)
    {
        this.opacity = value;
    }
    
    public void setColor2(String value)
    {
        this.color2 = value;
    }
    
    public void setOffset2(String value)
    {
        this.offset2 = value;
    }
    
    /**
     * Has no cases of its own, so every child, on any channel, goes to ElementBase.
     */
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
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link ShadowType }
     *     
     */
    public void setType(ShadowType value) {
        this.type = value;
    }
    
    /**
     * Sets the value of the origin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOrigin(String value) {
        this.origin = value;
    }
    
    /**
     * Sets the value of the color property.
     * 
     * @param color
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setColor(String color)
    {
        this.color = color;
    }
    
    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value)
    {
        this.id = value;
    }

    /**
     * Each attribute is read at most once and set only when present, so the order of the checks
     * has no effect on the result. Turning the text for obscured, on and type into a value is left
     * to the fromValue method it is passed to.
     */
    public void startElement(String uri, String localName, String qName, Attributes attributes)
    {
        String raw;
        if ((raw = attributes.getValue("color")) != null)
            setColor(raw);

        if ((raw = attributes.getValue("color2")) != null)
            setColor2(raw);

        if ((raw = attributes.getValue("id")) != null)
            setId(raw);

        if ((raw = attributes.getValue("matrix")) != null)
            setMatrix(raw);

        if ((raw = attributes.getValue("obscured")) != null)
            setObscured(OnOffType.fromString(raw));

        if ((raw = attributes.getValue("offset")) != null)
            setOffset(raw);

        if ((raw = attributes.getValue("offset2")) != null)
            setOffset2(raw);

        if ((raw = attributes.getValue("on")) != null)
            setEnabled(OnOffType.fromString(raw));

        if ((raw = attributes.getValue("opacity")) != null)
            setOpacity(raw);

        if ((raw = attributes.getValue("origin")) != null)
            setOrigin(raw);

        if ((raw = attributes.getValue("type")) != null)
            setType(ShadowType.fromValue(raw));

        // The superclass runs last, after all fields have been filled from the attributes.
        super.startElement(uri, localName, qName, attributes);
    }

    public void setMatrix(String value) {
        this.matrix = value;
    }

    public void setObscured(OnOffType onOff) {
        this.obscured = onOff;
    }
}
