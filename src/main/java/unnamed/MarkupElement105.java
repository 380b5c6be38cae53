/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/spreadsheetml/2006/main (element id 763):
 * the CountedList4 that the styleSheet element (PropertyContainer) keeps as its pictureChild.
 */
package unnamed;

public class MarkupElement105 extends CountedList4 {

    public MarkupElement105(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
