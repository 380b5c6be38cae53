/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/schemaLibrary/2006/main (element id 1630). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MarkupElement1 extends XmlElement3 {

    public MarkupElement1(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
