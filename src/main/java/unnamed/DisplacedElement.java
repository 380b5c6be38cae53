/*
 * Reads two attributes from the WordprocessingML main namespace when the element starts.
 * displacedByCustomXml is stored as a Direction2 and id as a plain string. The start event is then
 * passed on to XmlElement3, and child records go straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DisplacedElement extends XmlElement3 {
    public Direction2 displacedBy;
    public String id;

    public DisplacedElement(int ns, int t) {
        super(ns, t);
    }

    @Override
    public void dispatchRecord(int ns, int t, ChildElement3 o) {
        super.dispatchRecord(ns, t, o);
    }

    public void setDisplacedBy(Direction2 displacedBy) {
        this.displacedBy = displacedBy;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // An absent attribute leaves its field unchanged, so a null field means the attribute was
        // missing or this element has not started yet.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "displacedByCustomXml");
        if (value != null) {
            setDisplacedBy(Direction2.fromValue(value));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "id");
        if (value != null) {
            setId(value);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
