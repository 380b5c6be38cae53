package unnamed;

import org.xml.sax.Attributes;

public class MathAlignmentElement extends XmlElement3 {
    public Integer alignAt;

    public MathAlignmentElement(int i2, int i1) {
        super(i2, i1);
    }

    public void attachChild(int page, int i1, ChildElement3 elt) {
        super.attachChild(page, i1, elt);
    }

    /**
     * The attribute is read by namespace and local name, so an unqualified alnAt is not seen.
     */
    public void startElement(String s1, String s2, String s3, Attributes attr) {
        String val_ = attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "alnAt");
        if (val_ != null)
            setAlignAt(getInteger(val_));
        super.startElement(s1, s2, s3, attr);

    }

    /**
     * Null means no alignment attribute was given.
     */
    public void setAlignAt(Integer aAlignAt) {
        alignAt = aAlignAt;
    }
}
