/*
 * An element that copies its name, uri and val attributes from the WordprocessingML main namespace
 * into public fields when it starts, then hands on to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class NamedUriElement extends ElementBase {
    public String name;

    public String uri;

    public String value;

    public NamedUriElement(int uri, int name) {
        super(uri, name);
    }

    /**
     * Adds no handling of its own; every child goes to ElementBase.
     */
    @Override
    public void attachChild(int uri, int localname, ChildElement3 child) {

        super.attachChild(uri, localname, child);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void startElement(String uri, String localName,
            String qname, Attributes atts) {
        // The lookup uses namespace and local name, so an attribute with the same local name in no
        // namespace does not match. A missing attribute leaves its field unchanged.
        String n = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","name");
        if (n != null) {
            setName(n);
        }
        String uri_ = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","uri");
        if (uri_ != null) {
            setUri(uri_);
        }
        // The attribute's local name is "val", but it is stored in the field value.
        String value = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main","val");
        if (value != null) {
            setValue(value);
        }
        // The fields are set before the base class sees the start tag.
        super.startElement(uri, localName, qname, atts);
    }
}
