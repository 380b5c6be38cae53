package unnamed;

import org.xml.sax.Attributes;

/**
 * Handler for elements identified by a <code>w:val="..."</code> attribute of type
 * {@link ValueType2}.
 */
public class WmlValueHandler extends XmlElement3 {
    /**
     * The value.
     */
    public ValueType2 value;

    /**
     * Constructor.
     *
     * @param off - Offset of element in XML
     * @param len - Length of element in XML
     */
    public WmlValueHandler(int off, int len) {
        super(off, len);
    }

    @Override
    public void init (int off, int len, ChildElement3 doc) {
    	super.init(off, len, doc);
    }
    /**
    * Sets the value.
    *
    * @param v The value to set.
    */
    public void setValue( ValueType2 v) {
        this.value = v;
    }

    /**
     * Evaluates <code>w:val</code>.
     *
     * @param uri       element's uri
     * @param localName element's localname
     * @param qName     element's qname
     * @param atts      Attributes
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
    	String s = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val"); //$NON-NLS-1$
        if (s != null) {
            setValue(ValueType2.fromValue(s));
        }

        super.startElement(uri, localName, qName, atts);
    }
}
