/*
 * Holds an XML element that pairs a content type with a file extension. startElement copies both
 * from the ContentType and Extension attributes before the superclass handles the start tag, and
 * all children go straight to the superclass.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ContentTypeElement extends XmlElement3 {

    public String extension;

    public String contentType;

    public ContentTypeElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        super.attachChild(namespaceId, elementId, child);
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value;
        // The attribute names start with capital letters here. An absent attribute leaves its
        // field unchanged.
        if ((value = attributes.getValue("ContentType")) != null) {
            this.setContentType(value);
        }
        if ((value = attributes.getValue("Extension")) != null) {
            this.setExtension(value);
        }
        super.startElement(uri, localName, qName, attributes);
    }

}
