/*
 * Holds the state parsed from one SAX element: an spid attribute string and up to five typed
 * children from namespace 24, each kept in its own field according to its element id.
 * onChildElement is the router. The parser hands over each finished child with its namespace and
 * id; a known pair is cast and stored, and anything else goes to the base handler. A repeated id
 * replaces the earlier child, so only the last child of each kind is kept.
 */
package unnamed;

import org.xml.sax.Attributes;

public class BookmarkProps extends ElementBase {
    public CustomShowListPart customShowList;
    public StyleElement9 style;
    public NumberingLevel numberingLevel;
    public ParagraphProps paragraphProps;
    public ShapeRefHandler shapeRef;
    public String shapeId;

    public BookmarkProps(int namespaceUriId, int namespaceLocalId) {
        super(namespaceUriId, namespaceLocalId);
    }

    @Override
    public void attachChild(int ns, int id, ChildElement3 childElement3) {
        switch (ns) {
            case 24:
                switch (id) {
                    case 324:
                        // Each cast relies on the parser building the matching class for that id;
                        // a mismatch throws ClassCastException.
                        setCustomShowList((CustomShowListPart) childElement3);
                        return;
                    case 931:
                        setStyle((StyleElement9) childElement3);
                        return;
                    case 1341:
                        setNumberingLevel((NumberingLevel) childElement3);
                        return;
                    case 1824:
                        setParagraphProps((ParagraphProps) childElement3);
                        return;
                    case 1973:
                        setShapeRef((ShapeRefHandler) childElement3);
                        return;
                }
                // An unknown id under namespace 24 breaks out to the same base call that other
                // namespaces reach.
                break;
        }
        super.attachChild(ns, id, childElement3);
    }

    public void setShapeRef(ShapeRefHandler shapeRef) {
        this.shapeRef = shapeRef;
    }

    public void setStyle(StyleElement9 style) {
        this.style = style;
    }

    public void setNumberingLevel(NumberingLevel numberingLevel) {
        this.numberingLevel = numberingLevel;
    }

    public void setParagraphProps(ParagraphProps paragraphProps) {
        this.paragraphProps = paragraphProps;
    }

    public void setShapeId(String shapeId) {
        this.shapeId = shapeId;
    }

    public void setCustomShowList(CustomShowListPart customShowList) {
        this.customShowList = customShowList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // spid is read by its unqualified name. When it is absent, shapeId keeps whatever value
        // was set before.
        String shapeId = attributes.getValue("spid");
        if (shapeId != null) {
            setShapeId(shapeId);
        }
        super.startElement(uri, localName, qName, attributes);
    }
}
