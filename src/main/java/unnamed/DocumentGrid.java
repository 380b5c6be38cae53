/*
 * Holds the charSpace, linePitch and type attributes of a WordprocessingML element in public
 * fields, filled in when the SAX parser reports the element's start. startElement converts each
 * attribute found with parseBigInteger or TextSnapMode.fromValue, stores it through its setter,
 * then passes the event to the superclass. attachChild only delegates.
 */
package unnamed;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public class DocumentGrid
    extends XmlElement3 {


    public DocumentGrid(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setCharSpace(BigInteger value) {
        charSpace = value;
    }

    public void setLinePitch(BigInteger value) {
        linePitch = value;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setType(TextSnapMode value) {
        type = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Attributes.getValue returns null for an absent attribute, so that setter is skipped and
        // its field keeps whatever it held before.
        Object value;
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "charSpace");
        if (value!= null) {
            setCharSpace(parseBigInteger(((String) value)));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "linePitch");
        if (value!= null) {
            setLinePitch(parseBigInteger(((String) value)));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "type");
        if (value!= null) {
            setType(TextSnapMode.fromValue(((String) value)));
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public TextSnapMode type;
    public BigInteger charSpace;
    public BigInteger linePitch;

}
