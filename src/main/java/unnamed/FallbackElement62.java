/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element ids 1050, 1052, 1080, 1452,
 * 1454, 1508 and 1 more). It keeps its ids and text (XmlElement3) and no children of its own:
 * nothing reads it.
 */
package unnamed;

public class FallbackElement62 extends XmlElement3 {

    public FallbackElement62(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
