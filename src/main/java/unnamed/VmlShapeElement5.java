/*
 * XML element that stores twelve attribute values in public fields. Eleven unqualified attributes
 * are converted with OnOffType.fromString, and one VML-namespaced ext attribute with
 * AccessMode.fromValue. After that startElement passes the event to XmlElement3, and all children
 * also go to the parent class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class VmlShapeElement5 extends XmlElement3 {
    public OnOffType position;

    
    public OnOffType selection;

    
    public OnOffType rotation;

    
    public OnOffType shapeType;

    
    public OnOffType adjustHandles;

    
    /**
     * Filled from the text attribute through setText.
     */
    public OnOffType text12;

    
    public OnOffType aspectRatio;

    
    public OnOffType cropping;

    
    public OnOffType grouping;

    
    public OnOffType ungrouping;

    
    public OnOffType vertices;

    
    /**
     * The only field read from a namespaced attribute, so an ext attribute without the VML
     * namespace URI leaves it null.
     */
    public AccessMode ext;

    public VmlShapeElement5(int i, int i1) {
        super(i, i1);
    }

    @Override
    public void attachChild(int i, int i1, ChildElement3 child) {
        super.attachChild(i, i1, child);
    }

    
    public void setExt(AccessMode mode) {
        ext = mode;
    }

    
    public void setAdjustHandles(OnOffType value) {
        adjustHandles = value;
    }

    
    public void setAspectRatio(OnOffType value) {
        aspectRatio = value;
    }

    
    public void setCropping(OnOffType value) {
        cropping = value;
    }

    
    public void setGrouping(OnOffType value) {
        grouping = value;
    }

    
    public void setPosition(OnOffType value) {
        position = value;
    }

    
    public void setRotation(OnOffType value) {
        rotation = value;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        // Each attribute is null-checked before conversion, so an absent attribute leaves its
        // field null and only present values reach the converters.
        String s3 = attributes.getValue("adjusthandles");
        if (s3 != null)
            setAdjustHandles(OnOffType.fromString(s3));
        String s4 = attributes.getValue("aspectratio");
        if (s4 != null)
            setAspectRatio(OnOffType.fromString(s4));
        String s5 = attributes.getValue("cropping");
        if (s5 != null)
            setCropping(OnOffType.fromString(s5));
        // Looked up by namespace URI plus local name, unlike the other eleven, which are looked up
        // by unqualified name.
        String s6 = attributes.getValue("urn:schemas-microsoft-com:vml", "ext");
        if (s6 != null)
            setExt(AccessMode.fromValue(s6));
        String s7 = attributes.getValue("grouping");
        if (s7 != null)
            setGrouping(OnOffType.fromString(s7));
        String s8 = attributes.getValue("position");
        if (s8 != null)
            setPosition(OnOffType.fromString(s8));
        String s9 = attributes.getValue("rotation");
        if (s9 != null)
            setRotation(OnOffType.fromString(s9));
        String s10 = attributes.getValue("selection");
        if (s10 != null)
            setSelection(OnOffType.fromString(s10));
        String s11 = attributes.getValue("shapetype");
        if (s11 != null)
            setShapeType(OnOffType.fromString(s11));
        String s12 = attributes.getValue("text");
        // The converted value lands in the field text12.
        if (s12 != null)
            setText(OnOffType.fromString(s12));
        String s13 = attributes.getValue("ungrouping");
        if (s13 != null)
            setUngrouping(OnOffType.fromString(s13));
        // The name looked up is spelled verticies, so an attribute spelled vertices is not read
        // and the field stays null.
        String s14 = attributes.getValue("verticies");
        if (s14 != null)
            setVertices(OnOffType.fromString(s14));
        super.startElement(s, s1, s2, attributes);
    }

    
    public void setSelection(OnOffType value) {
        selection = value;
    }

    
    public void setShapeType(OnOffType value) {
        shapeType = value;
    }

    
    public void setText(OnOffType value) {
        text12 = value;
    }

    
    public void setUngrouping(OnOffType value) {
        ungrouping = value;
    }

    public void setVertices(OnOffType value) {
        vertices = value;
    }
}
