/*
 * Captures the fontKey and subsetted attributes of a SAX-parsed element. fontKey is kept as the
 * raw string and subsetted is wrapped in an OptionalBoolean. The event then passes on to
 * RelationshipElement6.
 */
package unnamed;

import org.xml.sax.Attributes;

public class EmbeddedFontElement extends RelationshipElement6 {
    // ATTRIBUTES
    /** Attribute <i>fontKey</i> */
    public String fontKey;
    /** Attribute <i>subsetted</i> */
    public OptionalBoolean subsetted;
    // CONSTRUCTORS
    public EmbeddedFontElement(int schemaId, int year) {
        super(schemaId, year);
    }
    // GETTERS/SETTERS
    /** Attribute <i>fontKey</i> */
    public void setFontKey(String fontKey) {
        this.fontKey = fontKey;
    }
    /** Attribute <i>subsetted</i> */
    public void setSubsetted(OptionalBoolean subsetted) {
        this.subsetted = subsetted;
    }
    // METHODS
    @Override
    public void attachChild(int urn, int sid, ChildElement3 e) {
        super.attachChild(urn, sid, e);
    }
    @Override
    public void startElement(String u, String l, String q,
        Attributes atts)
    {
        String s;
        // Both lookups use the WordprocessingML main namespace URI. An attribute missing from that
        // namespace leaves its field as it was, which is null until something sets it.
        if (null != (s = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "fontKey")) )
            setFontKey(s);
        if (null != (s = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "subsetted")) )
            setSubsetted(new OptionalBoolean(s));
        // The superclass sees the event only after both fields have been filled.
        super.startElement(u,l,q,atts);
    }
}
