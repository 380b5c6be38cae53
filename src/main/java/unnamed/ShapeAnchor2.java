/*
 * Parses an element that reads three enum-typed attributes in the WordprocessingML main namespace
 * and keeps up to four BorderElement children. For nested elements, createChild builds a
 * BorderElement for four ids in namespace 35 and defers every other id to the base factory chain.
 * attachChild stores such a child in the field chosen by its id. The two switches must list the
 * same ids: attachChild casts to BorderElement, so a different type from createChild for one of
 * these ids would throw ClassCastException.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ShapeAnchor2
    extends XmlElement3
{

    /**
     * Stays null when the "display" attribute is absent; the same holds for offsetFrom and zOrder.
     */
    public PageScope display;
    /**
     * Each border field keeps the last child seen with its id, so a repeated child replaces the
     * earlier one.
     */
    public BorderElement altGeometry;
    public BorderElement geometry;
    public ContentKind2 offsetFrom;
    public BorderElement shapeType;
    public BorderElement textFrame;
    public Side zOrder;

    public ShapeAnchor2(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        switch (namespaceId) {
            case 35:
                switch (elementId) {
                    // All four border ids create a BorderElement but fill different fields, so
                    // the id decides which one is set.
                    case 1102:
                        setAltGeometry(((BorderElement) child));
                        return;
                    case 1948:
                        setTextFrame(((BorderElement) child));
                        return;
                    case 1569:
                        setGeometry(((BorderElement) child));
                        return;
                    case 378:
                        setShapeType(((BorderElement) child));
                        return;
                }
                // Unlisted ids in namespace 35, and all other namespaces, go to the base handler.
                break;
        }
        super.attachChild(namespaceId, elementId, child);
    }

    public void setZOrder(Side value) {
        this.zOrder = value;
    }

    public void setDisplay(PageScope value) {
        this.display = value;
    }

    public void setOffsetFrom(ContentKind2 value) {
        this.offsetFrom = value;
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int elementId) {
        switch (namespaceId) {
            case 35:
                switch (elementId) {
                    case 1102:
                        return new BorderElement(namespaceId, elementId);
                    case 1948:
                        return new BorderElement(namespaceId, elementId);
                    case 1569:
                        return new BorderElement(namespaceId, elementId);
                    case 378:
                        return new BorderElement(namespaceId, elementId);
                }
                break;
        }
        // Falls back to the base chain, which may still return a generic element.
        return super.createChild(namespaceId, elementId);
    }

    public void setTextFrame(BorderElement value) {
        this.textFrame = value;
    }

    public void setAltGeometry(BorderElement value) {
        this.altGeometry = value;
    }

    public void setShapeType(BorderElement value) {
        this.shapeType = value;
    }

    public void setGeometry(BorderElement value) {
        this.geometry = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, final Attributes attributes) {
        // Unlike the unqualified lookups in the sibling classes, these use the namespace-aware
        // getValue. An attribute without that namespace URI is not found, and its field is left as
        // is.
        String displayAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "display");
        if (displayAttr!= null) {
            setDisplay(PageScope.fromValue(displayAttr));
        }
        String offsetFromAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "offsetFrom");
        if (offsetFromAttr!= null) {
            setOffsetFrom(ContentKind2.fromValue(offsetFromAttr));
        }
        String zOrderAttr = attributes.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "zOrder");
        if (zOrderAttr!= null) {
            setZOrder(Side.fromValue(zOrderAttr));
        }
        // The base call runs after the three fields are set.
        super.startElement(uri, localName, qName, attributes);
    }

}
