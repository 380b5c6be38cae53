/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/chart (element id 1477); its parent keeps it in
 * a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class HeaderFooter2 extends XmlElement3 {

    public HeaderFooter2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
