/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1566):
 * an rgbColor of the indexedColors list (ItemCollection).
 */
package unnamed;

public class MarkupElement254 extends ColorElement2 {

    public MarkupElement254(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
