/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element ids 1198, 1927): the
 * PassThroughElement3 that a colour map override (masterClrMapping, TwoChildElement) keeps.
 */
package unnamed;

public class ForwardingElement3 extends PassThroughElement3 {

    public ForwardingElement3(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
