/*
 * The VML rounded rectangle (v:roundrect, element id 1578) that OpcodeFactory creates. It reads
 * the same attributes and children as a v:rect (VmlShape6); the converters tell the two apart by
 * this class.
 */
package unnamed;

public class MarkupElement373 extends VmlShape6 {

    public MarkupElement373(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
