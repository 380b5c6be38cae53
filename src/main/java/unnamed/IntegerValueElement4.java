/*
 * Element node that reads an optional integer val attribute from its start tag; all children go to
 * the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class IntegerValueElement4 extends XmlElement3 {
    public Integer value;

    public IntegerValueElement4(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }

    @Override
    public void addChild(int namespaceURI, int localName, ChildElement3 operand) {
        super.addChild(namespaceURI, localName, operand);
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    /**
     * The lookup is by unqualified name. value stays null when val is absent, and it is set before
     * the base class handles the tag.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String valueText = attributes.getValue("val");
        if (valueText != null) {
            this.setValue(this.getInteger(valueText));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
