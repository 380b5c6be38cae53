/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/diagram (element ids 771, 855, 1118, 1972,
 * 1974, 1975): the colour lists of a diagram style label (fillClrLst, linClrLst and the others),
 * read as a ColorModifierList; its parent keeps it in a field of this type.
 */
package unnamed;

public class ContainerElement24 extends ColorModifierList {

    public ContainerElement24(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }
}
