/*
 * An OOXML element that OpcodeFactory creates for
 * http://schemas.openxmlformats.org/drawingml/2006/main (element ids 1447, 1484): a geometry point
 * (pos, pt), whose x and y attributes (a number or a guide name) are kept as strings in xPoints and
 * yPoints.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class Gradient extends XmlElement3 {
    public List xPoints = new ArrayList();
    public List yPoints = new ArrayList();

    public Gradient(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String x = attributes.getValue("x");
        if (x != null)
            xPoints.add(x);
        String y = attributes.getValue("y");
        if (y != null)
            yPoints.add(y);
        super.startElement(uri, localName, qName, attributes);
    }
}
