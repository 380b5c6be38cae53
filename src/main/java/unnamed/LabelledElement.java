/*
 * Holds the value of an XML element's "a" attribute as its label, read when the element starts;
 * children are handled entirely by the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class LabelledElement extends XmlElement3 {

    public String label;

    public LabelledElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Without the attribute the label keeps its previous value, which is null on a new
        // element.
        String a = attributes.getValue("a");
        if (a != null) {
            setLabel(a);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
