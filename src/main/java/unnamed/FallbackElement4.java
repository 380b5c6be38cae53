/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 346): the blip, an
 * EmbedContainer, which keeps the embedded and linked relationship ids.
 */
package unnamed;

public class FallbackElement4 extends EmbedContainer {

    public FallbackElement4(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
