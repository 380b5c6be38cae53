/*
 * The inline drawing element (wp:inline, element id 1040) that OpcodeFactory creates: its distT,
 * distB, distL and distR attributes in EMU, its extent and the graphic it holds. The layout
 * visitors read these to size an inline picture or shape; a field stays null when the attribute
 * or child is absent.
 */
package unnamed;

import org.xml.sax.Attributes;

public class InlineNode2 extends XmlElement3 {

    public Long top;
    public Long bottom;
    public Long left;
    public Long right;
    public ExtentElement extent;
    public ObjectElement2 objectElement;
    public ChildElement3 content;

    public InlineNode2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    /** Keeps the extent (826), docPr (743) and graphic (929) children; others go to the base class. */
    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 8) {
            switch (elementId) {
                case 826:
                    extent = (ExtentElement) child;
                    return;
                case 743:
                    objectElement = (ObjectElement2) child;
                    return;
            }
        }
        if (elementId == 929 && (namespaceId == 0 || namespaceId == 8)) {
            content = child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String str = attributes.getValue("distB");
        if (str != null) {
            bottom = getLong(str);
        }
        str = attributes.getValue("distL");
        if (str != null) {
            left = getLong(str);
        }
        str = attributes.getValue("distR");
        if (str != null) {
            right = getLong(str);
        }
        str = attributes.getValue("distT");
        if (str != null) {
            top = getLong(str);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
