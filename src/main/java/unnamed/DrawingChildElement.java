/*
 * The element that OpcodeFactory creates for id 617 of the chart namespace; chart spaces,
 * worksheets and drawing containers keep it as a child. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class DrawingChildElement extends XmlElement3 {

    public DrawingChildElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
