/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/picture (element id 1317): the picture that
 * RelationHolder takes as its PrintPart, under the name that the factory uses.
 */
package unnamed;

public class MessageDispatcherPart extends PrintPart {

    public MessageDispatcherPart(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
