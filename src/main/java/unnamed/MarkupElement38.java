/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 455):
 * a cell style, the StyleElement6 that cellStyles (CollectionElement2) collects.
 */
package unnamed;

public class MarkupElement38 extends StyleElement6 {

    public MarkupElement38(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
