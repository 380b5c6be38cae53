/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element ids 251, 558, 569, 643, 644,
 * 802 and 11 more); http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 251,
 * 332, 485, 558, 569, 643 and 18 more); its parent keeps it in a field of this type. It keeps its
 * ids and text (XmlElement3).
 */
package unnamed;

public class PassthroughElement3 extends XmlElement3 {

    public PassthroughElement3(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
