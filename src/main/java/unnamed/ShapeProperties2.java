/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element id 883): a shape style's font
 * reference (fontRef), with the colour of the shape's text.
 */
package unnamed;

public class ShapeProperties2 extends XmlElement3 {

    public StyleListElement rgbColor;
    public ColorElement3 systemColor;
    public ValueElement37 schemeColor;

    public ShapeProperties2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    /** The font reference's colour: srgbClr (1778), sysClr (1847) or schemeClr (1635). */
    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0 && elementId == 1778) {
            rgbColor = (StyleListElement) child;
            return;
        }
        if (namespaceId == 0 && elementId == 1847) {
            systemColor = (ColorElement3) child;
            return;
        }
        if (namespaceId == 0 && elementId == 1635) {
            schemeColor = (ValueElement37) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
