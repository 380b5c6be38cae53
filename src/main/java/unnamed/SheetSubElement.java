/*
 * The sub-element that SheetElementHandler keeps. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class SheetSubElement extends XmlElement3 {

    public SheetSubElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
