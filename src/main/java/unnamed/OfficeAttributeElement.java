/*
 * Captures the attribute v in the Office namespace URI as officeValue when an element starts, then
 * continues with the superclass handling. Children are passed on unchanged.
 */
package unnamed;

import org.xml.sax.Attributes;

public class OfficeAttributeElement extends XmlElement3 {
    public String officeValue;

    public OfficeAttributeElement(int namespace, int tag) {
        super(namespace, tag);
    }

    @Override
    public void addChildForTag(int namespace, int tag, ChildElement3 child) {
        super.addChildForTag(namespace, tag, child);
    }

    public void setOfficeValue(String officeValue) {
        this.officeValue = officeValue;
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attrs) {
        // The lookup uses the namespace URI and the local name, so an attribute v outside that
        // namespace is ignored.
        String value = attrs.getValue("urn:schemas-microsoft-com:office:office", "v");
        if (value != null) {
            setOfficeValue(value);
        }
        super.startElement(uri, localName, name, attrs);
    }
}
