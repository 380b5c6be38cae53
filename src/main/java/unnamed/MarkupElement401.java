/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/wordprocessingml/2006/main (element ids 202, 209, 210, 218,
 * 219, 221 and 197 more): an on/off element, whose val attribute StyleValueElement2 reads.
 */
package unnamed;

public class MarkupElement401 extends StyleValueElement2 {

    public MarkupElement401(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
