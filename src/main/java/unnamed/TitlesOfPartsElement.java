/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/extended-properties (element id 168). It
 * keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class TitlesOfPartsElement extends XmlElement3 {

    public TitlesOfPartsElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
