/*
 * Captures the x and y attributes of a SAX start tag as raw strings, then continues with the base
 * element handling. Child elements get no special routing and all go to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class PositionElement extends ElementBase {
    public String xValue;
    public String yValue;

    public PositionElement(int namespaceUriId, int namespaceLocalId) {
        super(namespaceUriId, namespaceLocalId);
    }

    public void setXValue(String xValue) {
        this.xValue = xValue;
    }

    public void setYValue(String yValue) {
        this.yValue = yValue;
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 childElement3) {
        super.attachChild(ns, id, childElement3);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // An attribute missing from the tag leaves the earlier field value as it was instead of
        // resetting it to null.
        String x = attributes.getValue("x");
        if (x != null) {
            setXValue(x);
        }
        String y = attributes.getValue("y");
        if (y != null) {
            setYValue(y);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
