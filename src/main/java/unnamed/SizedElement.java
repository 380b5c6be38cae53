package unnamed;

import org.xml.sax.Attributes;

/**
 * SizedElement — a {@link BaseElement} that captures a single double-precision
 * numeric value from a SAX "val" attribute and stores it through
 * {@link #setNumericValue(double)}.
 */
public class SizedElement extends XmlElement3 {

    public double numericValue;

    public SizedElement(int namespace, int id) {
        super(namespace, id);
    }

    @Override
    public void attachChild(int namespace, int id, ChildElement3 node) {
        super.attachChild(namespace, id, node);
    }

    public void setNumericValue(double value) {
        numericValue = value;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes atts) {
        // A missing "val" leaves the previous value in place; a malformed one throws
        // NumberFormatException from Double.parseDouble before the base class sees the element.
        String val = atts.getValue("val");
        if (val != null) {
            // The value is parsed before delegating, so it is already stored when the base
            // startElement runs.
            setNumericValue(Double.parseDouble(val));
        }
        super.startElement(uri, localName, name, atts);
    }
}
