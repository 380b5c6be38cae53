/*
 * Stores the "val" attribute of a start tag as a plain string in the public value field, before
 * XmlElement3 handles the event. The addChild override only delegates.
 */
package unnamed;

import org.xml.sax.Attributes;

public class StringValueElement3 extends XmlElement3 {

    public StringValueElement3(final int namespaceId, final int localId) {
        super(namespaceId, localId);
    }

    @Override
    public void addChild(final int namespaceId, final int localId, final ChildElement3 baseElement) {
        super.addChild(namespaceId, localId, baseElement);
    }

    public void setValue(final String value) {
        this.value = value;
    }

    @Override
    public void startElement(final String namespaceURI, final String localName, final String qName, final Attributes e) {
        // The namespace-qualified getValue means a "val" attribute with no namespace, or with
        // another namespace, is not matched, so value is left unchanged.
        String tempValue = e.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "val");
        if (tempValue != null) {
            setValue(tempValue);
        }
        super.startElement(namespaceURI, localName, qName, e);
    }

    public String value;
}
