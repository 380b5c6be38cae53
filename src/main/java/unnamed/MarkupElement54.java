/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element ids 513, 1583). It keeps its
 * ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement54 extends XmlElement3 {

    public MarkupElement54(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
