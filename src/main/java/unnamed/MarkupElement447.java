/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 733, docGrid): the
 * section's DocumentGrid, which RsidElement keeps.
 */
package unnamed;

public class MarkupElement447 extends DocumentGrid {

    public MarkupElement447(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
