/*
 * Element node that reads the null and val attributes into nullFlag and value, looking both up
 * only in the WordprocessingML main namespace.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ValAttrNode extends ElementBase {
    public String value;

    public OptionalBoolean nullFlag;

    public ValAttrNode(int textstyleidx, int docorgidx) {
        super(textstyleidx, docorgidx);
    }

    @Override
    public void attachChild(int textstyleidx, int docorgidx, ChildElement3 paireds) {
        super.attachChild(textstyleidx, docorgidx, paireds);
    }

    public void setNullFlag(OptionalBoolean optionalboolean) {
        nullFlag = optionalboolean;
    }

    public void setValue(String s) {
        value = s;
    }

    @Override
    public void startElement(String namespace, String local, String qName, Attributes atts) {
        // An attribute with the same local name but no namespace, or a different one, is not
        // matched, and an absent attribute leaves its field null.
        String val = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "null");
        if (val != null) setNullFlag(new OptionalBoolean(val));
        val = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (val != null) setValue(val);
        super.startElement(namespace, local, qName, atts);
    }
}
