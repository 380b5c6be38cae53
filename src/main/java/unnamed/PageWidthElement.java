/*
 * Reads a width from the element's w attribute and stores it as a Measure2.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PageWidthElement extends ElementBase {

    public Measure2 width;

    public PageWidthElement(int ns, int name) {
        super(ns, name);
    }

    @Override
    public void attachChild(int ns, int name, ChildElement3 value) {
        super.attachChild(ns, name, value);
    }

    public void setWidth(Measure2 width) {
        this.width = width;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) {
        String value = null;

        // The lookup uses namespace and local name, so only a namespace-qualified w matches, and
        // an absent one leaves width null.
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
        if (value != null) {
            setWidth(new Measure2(value));
        }

        super.startElement(uri, localName, name, attributes);
    }
}
