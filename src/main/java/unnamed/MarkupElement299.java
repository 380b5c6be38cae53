/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 1818):
 * the styleSheet element, a PropertyContainer; StyleParser reads it.
 */
package unnamed;

public class MarkupElement299 extends PropertyContainer {

    public MarkupElement299(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
