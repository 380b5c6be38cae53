/*
 * Element node that, when its start tag is parsed, copies four optional attributes (anchorx,
 * anchory, side, type) into typed enum fields and then lets the base class finish the start.
 * Children are passed straight to the base class.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ConnectionPoint extends XmlElement3 {
    public RelativeTo anchorX;
    public PrintRegion anchorY;
    public WrapSide side;
    public WrapType2 type;

    public ConnectionPoint(int namespace, int elementId) {
        super(namespace, elementId);
    }

    @Override
    public void attachChild(int namespace, int elementId, ChildElement3 child) {
        super.attachChild(namespace, elementId, child);
    }

    public void setSide(WrapSide side) {
        this.side = side;
    }

    public void setType(WrapType2 type) {
        this.type = type;
    }

    public void setAnchorX(RelativeTo anchorX) {
        this.anchorX = anchorX;
    }

    public void setAnchorY(PrintRegion anchorY) {
        this.anchorY = anchorY;
    }

    /**
     * Each attribute is converted by its enum's fromValue only when present, so a missing one
     * leaves its field as it was (null on a new node); all four fields are set before the base
     * startElement runs.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String anchorXValue = attributes.getValue("anchorx");
        if (anchorXValue != null) {
            this.setAnchorX(RelativeTo.fromValue(anchorXValue));
        }

        String anchorYValue = attributes.getValue("anchory");
        if (anchorYValue != null) {
            this.setAnchorY(PrintRegion.fromValue(anchorYValue));
        }

        String sideValue = attributes.getValue("side");
        if (sideValue != null) {
            this.setSide(WrapSide.fromValue(sideValue));
        }

        String typeValue = attributes.getValue("type");
        if (typeValue != null) {
            this.setType(WrapType2.fromValue(typeValue));
        }

        super.startElement(uri, localName, qName, attributes);
    }

}
