/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element id 577); its parent keeps it
 * in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class PivotTable extends XmlElement3 {

    public PivotTable(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
