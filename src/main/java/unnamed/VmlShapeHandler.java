package unnamed;

import org.xml.sax.Attributes;

/**
 * Handler for the attributes of a VML shape element.
 */
public class VmlShapeHandler extends XmlElement3 {

    /**
     * The extrusionColor.
     */
    public String extrusionColor;

    /**
     * The fillColor.
     */
    public String fillColor;

    /**
     * The shadowColor.
     */
    public String shadowColor;

    /**
     * The strokeColor.
     */
    public String strokeColor;

    /**
     * The ext.
     */
    public AccessMode ext;

    /**
     * Constructor.
     *
     * @param off - offset of element in XML
     * @param len - length of element in XML
     */
    public VmlShapeHandler(int off, int len) {
        super(off, len);
    }

    /**
     * Sets the extrusionColor.
     *
     * @param extrusionColor The extrusionColor to set.
     */
    public void setExtrusionColor(String extrusionColor) {
        this.extrusionColor = extrusionColor;
    }

    /**
     * Sets the fillColor.
     *
     * @param fillColor The fillColor to set.
     */
    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * Set a member from an attribute.
     *
     * @param uri       namespace Uri
     * @param localName string
     * @param qName     string
     * @param atts      Attributes
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {

        String s = atts.getValue(
            "urn:schemas-microsoft-com:vml", "ext");
        if (s != null) {
            setExt(AccessMode.fromValue(s));
        }
        String f = atts.getValue("extrusioncolor");
        if (f != null) {
            setExtrusionColor(f);
        }
        String g = atts.getValue("fillcolor");
        if (g != null) {
            setFillColor(g);
        }
        String h = atts.getValue("shadowcolor");
        if (h != null) {
            setShadowColor(h);
        }
        String i = atts.getValue("strokecolor");
        if (i != null) {
            setStrokeColor(i);
        }

        super.startElement(uri, localName, qName, atts);

    }

    /**
     * Sets the shadowColor.
     *
     * @param shadowColor The shadowColor to set.
     */
    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    /**
     * Sets the strokeColor.
     *
     * @param strokeColor The strokeColor to set.
     */
    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }


    /**
     * Sets the ext.
     *
     * @param ext The ext to set.
     */
    public void setExt(AccessMode ext) {
        this.ext = ext;
    }
    
	@Override
	public void init(int off, int len, ChildElement3 doc) {
		super.init(off, len, doc);
	}
}
