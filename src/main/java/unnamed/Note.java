/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element id 555);
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 266, 555, 630, 983,
 * 1150 and 5 more); its parent keeps it in a field of this type. It keeps its ids and text
 * (XmlElement3).
 */
package unnamed;

public class Note extends XmlElement3 {

    public Note(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
