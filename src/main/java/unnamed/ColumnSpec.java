/*
 * Reads the space and w attributes in the wordprocessingml main namespace when the element starts
 * and wraps each present value in a UserCollectionElement. Children are passed to ElementBase
 * unchanged, and an absent attribute leaves its field null.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ColumnSpec extends ElementBase {
    public UserCollectionElement spaceAttr;
    public UserCollectionElement widthAttr;

    public ColumnSpec(int i, int i2) {
        super(i, i2);
    }

    public void setSpaceAttr(UserCollectionElement UserCollectionElement) {
        this.spaceAttr = UserCollectionElement;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 childElement3) {
        super.attachChild(i, i2, childElement3);
    }

    public void setWidthAttr(UserCollectionElement UserCollectionElement) {
        this.widthAttr = UserCollectionElement;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // This is a namespace-qualified lookup, so an attribute named space without that namespace
        // URI is not matched.
        String value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "space");
        if (value != null) {
            setSpaceAttr(new UserCollectionElement(value));
        }
        value = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w");
        if (value != null) {
            setWidthAttr(new UserCollectionElement(value));
        }
        // Both attributes are stored before the base class processes the start tag.
        super.startElement(uri, localName, qName, attributes);
    }
}
