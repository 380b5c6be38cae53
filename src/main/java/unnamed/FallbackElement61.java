/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element ids 803, 891);
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 803, 891). It keeps
 * its ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class FallbackElement61 extends XmlElement3 {

    public FallbackElement61(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
