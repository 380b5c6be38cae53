/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element ids 407, 418, 1513). It
 * keeps its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class MathValueHandler2 extends XmlElement3 {

    public MathValueHandler2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
