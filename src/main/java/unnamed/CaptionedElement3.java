/*
 * Element handler that picks up the optional caption and name attributes when its start tag is
 * read, then hands the rest of the tag to XmlElement3.
 */
package unnamed;

import org.xml.sax.Attributes;

public class CaptionedElement3 extends XmlElement3 {
    public String name;
    public String caption;

    public CaptionedElement3(int tag, int version) {
        super(tag, version);
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    @Override
    public void attachChild(int tag, int version, ChildElement3 child) {
        super.attachChild(tag, version, child);
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Each setter runs only when its attribute is present, so a missing attribute leaves the
        // field as it was (null on a new object).
        String value = attributes.getValue("caption");
        if (value != null) {
            setCaption(value);
        }
        value = attributes.getValue("name");
        if (value != null) {
            setName(value);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
