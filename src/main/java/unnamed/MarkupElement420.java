/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element id 468, the character
 * spacing control), whose val attribute WordValueElement reads.
 */
package unnamed;

public class MarkupElement420 extends WordValueElement {

    public MarkupElement420(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
