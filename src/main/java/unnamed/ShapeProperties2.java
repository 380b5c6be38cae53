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
    public HslAdjust hslColor;
    public ValueElement28 presetColor;
    public ColorSpec scrgbColor;
    /** The idx attribute: which theme font (major, minor or none) the text takes. */
    public VersionLevel versionChange = VersionLevel.NONE;

    public ShapeProperties2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes attributes) {
        String idx = attributes.getValue("idx");
        if (idx != null) versionChange = VersionLevel.fromString(idx);
        super.startElement(uri, localName, qName, attributes);
    }

    /** The font reference's colour: srgbClr (1778), sysClr (1847), schemeClr (1635), hslClr (1008), prstClr (1479) or scrgbClr (1637). */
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
        if (namespaceId == 0 && elementId == 1008) {
            hslColor = (HslAdjust) child;
            return;
        }
        if (namespaceId == 0 && elementId == 1479) {
            presetColor = (ValueElement28) child;
            return;
        }
        if (namespaceId == 0 && elementId == 1637) {
            scrgbColor = (ColorSpec) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
