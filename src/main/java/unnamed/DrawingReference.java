/*
 * Its start tag supplies id from the relationships namespace, and a group 24, type 824 child is
 * built as a SlideListElement and stored in drawing. createChild and handleChild use the same
 * pairing, so the cast in handleChild holds for children created here. A repeated child replaces
 * the earlier one.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DrawingReference extends ElementBase {
    public SlideListElement drawing;
    public String id;

    public DrawingReference(int parentElementGroup, int parentElementType) {
        super(parentElementGroup, parentElementType);
    }

    public void attachChild(int elementGroup, int elementType, ChildElement3 child) {
        if (elementGroup == 24) {
            switch (elementType) {
                case 824:
                    setDrawing((SlideListElement) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(elementGroup, elementType, child);
    }

    public void setDrawing(SlideListElement v) {
        this.drawing = v;
    }

    public ChildElement3 createChild(int elementGroup, int elementType) {
        if (elementGroup == 24) {
            switch (elementType) {
                case 824:
                    return new SlideListElement(elementGroup, elementType);
                default:
                    break;
            }
        }
        return super.createChild(elementGroup, elementType);
    }

    public void setId(String v) {
        this.id = v;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Looked up by namespace URI and local name, so an id attribute without that namespace is
        // not read.
        String valueStr = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        if (valueStr != null) {
            setId(valueStr);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
