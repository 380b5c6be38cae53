/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element ids 225, 1663, 1936); its parent
 * keeps it in a field of this type. It keeps its ids and text (XmlElement3).
 */
package unnamed;

public class ColorTransform extends XmlElement3 {

    public String value;

    public ColorTransform(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, org.xml.sax.Attributes attributes) {
        // The amount of the transform, in thousandths of a percent, as ThemeColorLookup reads it.
        value = attributes.getValue("val");
        super.startElement(uri, localName, qName, attributes);
    }
}
