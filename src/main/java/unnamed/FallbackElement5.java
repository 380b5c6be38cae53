/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 394, buNone): the
 * SectionElement that ParagraphProperties keeps, whose presence turns a paragraph's bullet off.
 */
package unnamed;

public class FallbackElement5 extends SectionElement {

    public FallbackElement5(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
