/*
 * Stores the attributes of a parsed shadow XML element in public fields. startElement turns the
 * on/off flags into OnOffType through fromString. It keeps angle, distance, drop, gap, length and
 * type as unparsed strings. It converts the namespaced ext attribute through AccessMode.fromValue,
 * then passes the event to XmlElement3. Children are attached exactly as the superclass attaches
 * them.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShadowEffect3 extends XmlElement3 {

    /**
     * Fields
     */
    
    public OnOffType accentBar;
    
    public String angle;
    
    public String distance;
    
    public String drop;
    
    public OnOffType dropAuto;
    
    public String gap;
    
    public String length;
    
    public OnOffType lengthSpecified;
    
    public OnOffType minusX;
    
    public OnOffType minusY;
    
    public OnOffType on;
    
    public OnOffType textBorder;
    
    public String type;
    
    public AccessMode ext;

    /**
     * 
     * Constructor
     */

    public ShadowEffect3(int renderOffset, int placement) {
        super(renderOffset, placement);
    }

    /**
     * 
     * Set-up
     */

    public void setOn(final OnOffType on) {
        this.on = on;
    }

    public void setAngle(final String a) {
        angle = a;
    }

    public void setDistance(final String d) {
        distance = d;
    }

    public void setDrop(final String d) {
        drop = d;
    }

    public void setGap(final String g) {
        gap = g;
    }

    public void setLength(final String l) {
        length = l;
    }

    public void setAccentBar(final OnOffType ac) {
        accentBar = ac;
    }

    public void setDropAuto(final OnOffType ac) {
        dropAuto = ac;
    }

    public void setLengthSpecified(final OnOffType l) {
        lengthSpecified = l;
    }

    public void setMinusX(final OnOffType mx) {
        minusX = mx;
    }

    public void setMinusY(final OnOffType my) {
        minusY = my;
    }

    public void setTextBorder(final OnOffType tb) {
        textBorder = tb;
    }

    /**
     * 
     * Operator
     */

    @Override
    public void attachChild(int renderOffset, int placement, ChildElement3 group) {

        super.attachChild(renderOffset, placement, group);
    }

    /**
     * 
     * Value Dealers
     */

    public void setExt(AccessMode ext) {
        this.ext = ext;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 
     * Data
     */

    @Override
    public void startElement(String uri, String qualifiedName, String reciever, Attributes attrib) {

        // Attributes are matched by lowercase qualified names such as accentbar, unlike the
        // camel-case fields. An absent attribute leaves its field as it was.
        String temp;

        // Flag attributes go through OnOffType.fromString, so how text other than the expected
        // on/off words is treated is decided there.
        if ((temp = attrib.getValue("accentbar")) != null)
            this.setAccentBar(OnOffType.fromString(temp));

        if ((temp = attrib.getValue("angle")) != null)
            this.setAngle(temp);

        if ((temp = attrib.getValue("distance")) != null)
            this.setDistance(temp);

        if ((temp = attrib.getValue("drop")) != null)
            this.setDrop(temp);

        if ((temp = attrib.getValue("dropauto")) != null)
            this.setDropAuto(OnOffType.fromString(temp));

        // Only ext is looked up by namespace URI and local name, so it is found whatever prefix it
        // carries in that namespace. The other lookups need the exact qualified name.
        if ((temp = attrib.getValue("urn:schemas-microsoft-com:vml", "ext")) != null)
            this.setExt(AccessMode.fromValue(temp));

        if ((temp = attrib.getValue("gap")) != null)
            this.setGap(temp);

        if ((temp = attrib.getValue("length")) != null)
            this.setLength(temp);

        if ((temp = attrib.getValue("lengthspecified")) != null)
            this.setLengthSpecified(OnOffType.fromString(temp));

        if ((temp = attrib.getValue("minusx")) != null)
            this.setMinusX(OnOffType.fromString(temp));

        if ((temp = attrib.getValue("minusy")) != null)
            this.setMinusY(OnOffType.fromString(temp));

        if ((temp = attrib.getValue("on")) != null)
            this.setOn(OnOffType.fromString(temp));

        if ((temp = attrib.getValue("textborder")) != null)
            this.setTextBorder(OnOffType.fromString(temp));

        // The string attributes are stored exactly as written; any parsing of them is left to the
        // code that reads the fields.
        if ((temp = attrib.getValue("type")) != null)
            this.setType(temp);

        // The superclass is called last, after all fields are set.
        super.startElement(uri, qualifiedName, reciever, attrib);
    }
}
