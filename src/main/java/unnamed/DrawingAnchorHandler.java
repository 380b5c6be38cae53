/*
 * Parses four unqualified attributes of an anchor element into enum-typed public fields, then lets
 * ElementBase carry on with its own start handling; child elements pass to the base class
 * untouched.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DrawingAnchorHandler extends ElementBase {
    public  SideMode side;
    public  WrapType2 type;
    public HorizontalAnchor anchorX;
    public OffsetFromType anchorY;

    public DrawingAnchorHandler(int bat, int ty) {
        super(bat, ty);
    }

    @Override
    public void attachChild(int subbat, int suby, ChildElement3 ctx2) {
        super.attachChild(subbat, suby, ctx2);
    }

    public void setSide(SideMode side) {
        this.side = side;
    }

    public void setType(WrapType2 type) {
        this.type = type;
    }

    public void setAnchorX(HorizontalAnchor anchorx) {
        this.anchorX = anchorx;
    }

    public void setAnchorY(OffsetFromType anchoy) {
        this.anchorY = anchoy;
    }

    /**
     * Each attribute is optional: a missing one leaves its field unchanged, so values from an
     * earlier call survive. The base class sees the element only after all four attributes are
     * handled.
     */
    @Override
    public void startElement(String uri, String tag, String localName, Attributes attributes) {
        String anchorx = attributes.getValue("anchorx");
        if (anchorx != null) {
            this.setAnchorX(HorizontalAnchor.fromValue(anchorx));
        }
        String anchory = attributes.getValue("anchory");
        if (anchory != null) {
            this.setAnchorY(OffsetFromType.fromValue(anchory));
        }
        String side = attributes.getValue("side");
        if (side != null) {
            this.setSide(SideMode.fromValue(side));
        }
        String type = attributes.getValue("type");
        if (type != null) {
            this.setType(WrapType2.fromValue(type));
        }
        super.startElement(uri, tag, localName, attributes);
    }

}
