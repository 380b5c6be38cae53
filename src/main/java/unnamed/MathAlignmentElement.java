/*
 * Records the alnAt attribute of the math namespace as an Integer when an element starts; child
 * handling is left entirely to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class MathAlignmentElement extends XmlElement3 {
    public Integer alignAt;

    public MathAlignmentElement(int namespaceId, int nameId) {
        super(namespaceId, nameId);
    }

    public void attachChild(int namespaceId, int nameId, ChildElement3 elt) {
        super.attachChild(namespaceId, nameId, elt);
    }

    public void startElement(String s1, String s2, String s3, Attributes attr) {
        String val_ = attr.getValue("http://schemas.openxmlformats.org/officeDocument/2006/math", "alnAt");
        // An absent attribute leaves alignAt as it was; the conversion is done by the inherited
        // getInteger.
        if (val_ != null)
            setAlignAt(getInteger(val_));
        super.startElement(s1, s2, s3, attr);

    }

    public void setAlignAt(Integer aAlignAt) {
        alignAt = aAlignAt;
    }
}
