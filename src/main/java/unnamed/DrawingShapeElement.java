/*
 * Parses one element from a wordprocessing document. startElement turns three namespaced
 * attributes into typed values, then defers to the base class. During parsing, createChild builds
 * the child object for a (namespace, local name) pair, and addChild stores the finished child in
 * the field for that same pair. The two switches must list the same ids, because addChild casts
 * blindly to the type createChild made. Any pair not listed falls through to ElementBase for both
 * creation and storage.
 */
package unnamed;

import org.xml.sax.Attributes;

public class DrawingShapeElement extends ElementBase
{
    /**
     * Each public field stays null unless its attribute or child was present; a repeated child
     * replaces the earlier one.
     */
    public PageScope display;
    public ContentKind2 offsetFrom;
    public PageSide zOrder;
    public PaneAnchor graphicData;
    public RelationshipElement6 shapeProp;
    public ChartLayoutElement textbox;
    public RelationshipElement6 shapeStyle;

    public DrawingShapeElement(int uri, int localName)
    {
        super(uri, localName);
    }

    @Override
    public void attachChild(int child_uri, int localName, ChildElement3 o)
    {
        switch (child_uri)
        {
            // Namespace id 35 is the only one this element handles itself.
            case 35:
                switch (localName)
                {
                    case 378:
                        setGraphicData((PaneAnchor) o);
                        return;
                    // Ids 1102 and 1569 build the same type but are stored in different fields, so
                    // only the id tells them apart.
                    case 1102:
                        setShapeProp((RelationshipElement6) o);
                        return;
                    case 1569:
                        setShapeStyle((RelationshipElement6) o);
                        return;
                    case 1948:
                        setTextbox((ChartLayoutElement) o);
                        return;
                }
                break;
        }

        // Reached by any child outside namespace 35, or by an unknown local name within it.
        super.attachChild(child_uri, localName, o);
    }

    public void setDisplay(PageScope value)
    {
        this.display = value;
    }

    public void setOffsetFrom(ContentKind2 value)
    {
        this.offsetFrom = value;
    }

    public void setZOrder(PageSide value)
    {
        this.zOrder = value;
    }

    @Override
    public ChildElement3 createChild(int child_uri, int localName)
    {
        switch (child_uri)
        {
            case 35:
                switch (localName)
                {
                    case 378:
                        return new PaneAnchor(child_uri, localName);
                    case 1102:
                        return new RelationshipElement6(child_uri, localName);
                    case 1569:
                        return new RelationshipElement6(child_uri, localName);
                    case 1948:
                        return new ChartLayoutElement(child_uri, localName);
                }
                break;
        }
        return super.createChild(child_uri, localName);
    }

    public void setGraphicData(PaneAnchor value
    )
    {
        this.graphicData = value;
    }

    public void setShapeProp(RelationshipElement6 value)
    {
        this.shapeProp = value;
    }

    public void setTextbox(ChartLayoutElement value)
    {
        this.textbox = value;
    }

    public void setShapeStyle(RelationshipElement6 value)
    {
        this.shapeStyle = value;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts)
    {
        // An absent attribute leaves its field untouched. Lookup is by namespace URI plus local
        // name, so a non-namespaced "display" attribute would not match.
        String display = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "display");
        if (display != null)
        {
            setDisplay(PageScope.fromValue(display));
        }
        String offsetFrom = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "offsetFrom");
        if (offsetFrom != null)
        {
            setOffsetFrom(ContentKind2.fromValue(offsetFrom));
        }
        String zOrder = atts.getValue("http://schemas.openxmlformats.org/wordprocessingml/2006/main", "zOrder");
        if (zOrder != null)
        {
            setZOrder(PageSide.fromValue(zOrder));
        }
        // Attributes are read before the base class handles the element.
        super.startElement(uri, localName, qName, atts
        );
    }
}
