/*
 * The algorithm of a diagram layout node (element id 214 of the DrawingML diagram namespace): its
 * type attribute and its parameters (id 1389) in document order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class DiagramAlgorithm extends XmlElement3 {
    public AlgorithmType type;
    public List items;

    public DiagramAlgorithm(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 4 && elementId == 1389) {
            if (items == null) {
                items = new ArrayList();
            }
            items.add(child);
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        type = AlgorithmType.fromValue(attributes.getValue("type"));
        super.startElement(uri, localName, qName, attributes);
    }
}
