/*
 * The diagram layout shape element (id 1665 of the DrawingML diagram namespace): its type
 * attribute names the shape that the layout draws for a node; childNode is its adjustment list
 * (adjLst, id 208).
 */
package unnamed;

import org.xml.sax.Attributes;

public class PicShapeNode extends XmlElement3 {
    public String type;
    public AdjustmentList childNode;

    public PicShapeNode(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 4 && elementId == 208) {
            childNode = (AdjustmentList) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("type");
        if (value != null) {
            type = value;
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
