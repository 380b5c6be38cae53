/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1037):
 * the indexedColors list of the colors element (MarkupElement58).
 */
package unnamed;

public class MarkupElement152 extends ItemCollection {

    public MarkupElement152(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
