/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/package/2006/digital-signature (element id 152). It keeps its
 * ids and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class CustomProperty extends XmlElement3 {

    public CustomProperty(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
