/*
 * A point of a diagram's data model (element id 1484 of the DrawingML diagram namespace): its
 * type attribute says whether it is a node, an assistant, the document, a presentation point or
 * a transition; properties holds its presentation settings (prSet) and shape its text (t).
 */
package unnamed;

import org.xml.sax.Attributes;

public class DiagramPoint extends XmlElement3 {
    public PointType pointType;
    public String modelId;
    public CustomShapeProperties properties;
    public ObjectDispatcher shape;

    public DiagramPoint(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 4) {
            switch (elementId) {
                case 1453:
                    properties = (CustomShapeProperties) child;
                    return;
                case 1850:
                    shape = (ObjectDispatcher) child;
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("type");
        // The schema's default point type is node.
        pointType = PointType.fromValue(value != null ? value : "node");
        modelId = attributes.getValue("modelId");
        super.startElement(uri, localName, qName, attributes);
    }
}
