/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/officeDocument/2006/math (element id 365);
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 365); its parent keeps
 * it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class CommentBase extends XmlElement3 {

    public CommentBase(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
