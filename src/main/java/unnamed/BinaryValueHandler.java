/*
 * Captures the val attribute, qualified by the WordprocessingML main namespace, as a byte array
 * when the element opens. parseHexOrNull converts the text, and all child handling is left to
 * ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BinaryValueHandler extends ElementBase {

    public byte[] binaryValue;

    public BinaryValueHandler(int namespace, int element) {
        super(namespace, element);
    }

    public void setBinaryValue(byte[] value) {
        this.binaryValue = value;
    }

    @Override
    public void attachChild(int namespace, int element, ChildElement3 child) {
        super.attachChild(namespace, element, child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        {
            String v = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
            // An absent attribute leaves binaryValue as it was, so the field stays null unless a
            // setter call fills it.
            if (v != null) {
                setBinaryValue((parseHexOrNull(v)));
            }
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
