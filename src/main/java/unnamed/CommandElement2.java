/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/presentationml/2006/main (element id 506). It keeps its ids
 * and text (XmlElement3) and no children of its own: nothing reads it.
 */
package unnamed;

public class CommandElement2 extends XmlElement3 {

    public CommandElement2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
