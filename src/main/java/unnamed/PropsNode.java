/*
 * The VML text box element (v:textbox, element id 1919): its style, its inset list and o:insetmode,
 * and the w:txbxContent that holds the box's paragraphs. The converters read the insets and style
 * into the shape that holds the box, then convert the content.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PropsNode extends XmlElement3 {

    public String style;
    /** The inset attribute: up to four comma-separated lengths, left, top, right, bottom. */
    public String measures;
    public SizeMode2 insetMode;
    public MarkupElement383 childNode;

    public PropsNode(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    /** Keeps the txbxContent child (1979); others go to the base class. */
    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (elementId == 1979 && child instanceof MarkupElement383) {
            childNode = (MarkupElement383) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String str = attributes.getValue("style");
        if (str != null) {
            style = str;
        }
        str = attributes.getValue("inset");
        if (str != null) {
            measures = str;
        }
        str = attributes.getValue("urn:schemas-microsoft-com:office:office", "insetmode");
        if (str != null) {
            insetMode = SizeMode2.fromValue(str);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
