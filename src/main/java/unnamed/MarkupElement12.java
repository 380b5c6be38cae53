/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element ids 294, 541, 825, 1016,
 * 1360, 1664 and 1 more). It keeps its ids and text (XmlElement3) and no children of its own:
 * nothing reads it.
 */
package unnamed;

public class MarkupElement12 extends XmlElement3 {

    public MarkupElement12(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
