/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element ids 317, 483, 794, 1652);
 * its parent keeps it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class MathValue extends XmlElement3 {

    public MathValue(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
