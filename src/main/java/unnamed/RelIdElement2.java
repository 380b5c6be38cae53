/*
 * Only the id in the relationships namespace is read, so an unprefixed id attribute is ignored,
 * and id stays null when the attribute is absent. The tag then goes to the superclass, and
 * attachChild adds nothing to the superclass behaviour.
 */
package unnamed;

import org.xml.sax.Attributes;

/**
 * SAX element that captures the r:id attribute of a relationship.
 */
public class RelIdElement2 extends XmlElement3 {
    public String id;

    public RelIdElement2(int record, int flags) {
        super(record, flags);
    }

    @Override
    public void attachChild(int record, int flags, ChildElement3 child) {
        super.attachChild(record, flags, child);
    }

    public void setId(String value) {
        this.id = value;
    }

    @Override
    public void startElement(String nsUri, String localName, String qName,
                             Attributes atts) {
        String value = atts.getValue(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                "id");
        if (value != null) {
            setId(value);
        }
        super.startElement(nsUri, localName, qName, atts);
    }
}
