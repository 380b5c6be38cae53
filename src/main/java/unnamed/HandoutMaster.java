/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/presentationml/2006/main (element id 1292); its parent keeps
 * it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class HandoutMaster extends XmlElement3 {

    public HandoutMaster(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
