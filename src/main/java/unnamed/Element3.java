/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element ids 195, 196, 197, 198, 199, 200
 * and 14 more); http://schemas.openxmlformats.org/presentationml/2006/main (element ids 500,
 * 1396); its parent keeps it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class Element3 extends XmlElement3 {

    public ColorElement3 srgbClr;
    public ColorElement3 sysClr;
    public StyleListElement rgbColor;
    public ValueElement37 schemeColor;

    public Element3(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // A theme palette slot keeps its sRGB color (element 1847, built as a ColorElement3).
        if (namespaceId == 0 && elementId == 1847) {
            srgbClr = (ColorElement3) child;
            return;
        }
        // A color choice (fgClr, bgClr, highlight) also keeps its srgbClr and schemeClr.
        if (namespaceId == 0 && elementId == 1778) {
            rgbColor = (StyleListElement) child;
            return;
        }
        if (namespaceId == 0 && elementId == 1635) {
            schemeColor = (ValueElement37) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
