/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/chart (element id 1160); its parent keeps it in
 * a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class EntryData extends XmlElement3 {

    public EntryData(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
