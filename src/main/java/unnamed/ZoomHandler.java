/*
 * Gathers a zoom element's settings during parsing. startElement reads the optional zoomContents
 * flag from the start tag. Later, handleChild stores four kinds of child in their own fields,
 * matched by element id within one namespace. Any other child goes to ElementBase. Every field
 * stays null until its attribute or child turns up.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ZoomHandler extends ElementBase {
    public ZoomHandler(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    public void setZoomContents(Boolean bool) {
        this.zoomContents = bool;
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        // Three ids share the PositionElement2 type but fill separate fields, so the id alone
        // decides which slot a child lands in. A wrong id mapping would silently swap them.
        switch (namespaceId) {
            case 24:
                switch (elementId) {
                    case 404:
                        setZoomFirst((PositionElement2) child);
                        return;
                    case 406:
                        setZoomPart((PartElement) child);
                        return;
                    case 912:
                        setZoomSecond((PositionElement2) child);
                        return;
                    case 1947:
                        setZoomThird((PositionElement2) child);
                        return;
                    default:
                        break;
                }
                // unhandled children fall through to the superclass
            default:
                super.attachChild(namespaceId, elementId, child);
                return;
        }
    }

    public void setZoomFirst(PositionElement2 positionElement2) {
        this.zoomFirst = positionElement2;
    }

    public void setZoomPart(PartElement partElement) {
        this.zoomPart = partElement;
    }

    public void setZoomSecond(PositionElement2 positionElement2) {
        this.zoomSecond = positionElement2;
    }

    public void setZoomThird(PositionElement2 positionElement2) {
        this.zoomThird = positionElement2;
    }

    /**
     * The attribute name has no namespace. BooleanParser.valueOf turns the text into a Boolean. If it
     * is absent, zoomContents stays null, which differs from an explicit false.
     */
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String value = attributes.getValue("zoomContents");
        if (value != null) {
            setZoomContents(BooleanParser.valueOf(value));
        }
        super.startElement(uri, localName, qName, attributes);
    }

    public Boolean zoomContents;
    public PartElement zoomPart;
    public PositionElement2 zoomFirst;
    public PositionElement2 zoomSecond;
    public PositionElement2 zoomThird;
}
