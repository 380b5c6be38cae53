/*
 * Element node that turns an optional val attribute into a TitleValue; all children go to the base
 * class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class TitleElement extends XmlElement3 {
    public TitleValue value;

    public TitleElement(int namespaceURI, int localName) {
        super(namespaceURI, localName);
    }

    @Override
    public void addChild(int namespaceURI, int localName, ChildElement3 operand) {
        super.addChild(namespaceURI, localName, operand);
    }

    public void setValue(TitleValue titleValue) {
        this.value = titleValue;
    }

    /**
     * The lookup is by unqualified name, and the text is converted by TitleValue.fromString. value
     * stays null when val is absent.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String valueText = attributes.getValue("val");
        if (valueText != null) {
            this.setValue(TitleValue.fromString(valueText));
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
