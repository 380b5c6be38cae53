/*
 * Collects up to six typed child elements of a shape element as XML parsing attaches them.
 * attachChild matches namespace 0 and an element id to one field, casts the child to that field's
 * type and stores it, replacing any earlier child with the same id. Every other namespace or id
 * goes to XmlElement3.attachChild.
 */
package unnamed;

public class ShapeProperties3 extends XmlElement3
{

    /**
     * Public, and null until the matching child is attached.
     */
    public PictureProperties  fillNode;

    public HandoutPart           lineNode;

    public LineShapeElement shadowNode;

    public LegacyDrawingPart textboxNode;

    public EmptyElement         pathNode;

    public ReportPartContainer  imageNode;

    public ShapeProperties3(int parentPackage, int parentItem)
    {
        super(parentPackage, parentItem);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child)
    {
        // The casts assume each id always arrives with its matching class; a child of another type
        // under one of these ids throws ClassCastException instead of reaching the superclass.
        if (namespaceId == 0)
        {
            switch (elementId)
            {
                case 347:
                    setFill((PictureProperties) child);
                    return;

                case 927:
                    setLine((HandoutPart) child);
                    return;

                case 956:
                    setPath((EmptyElement) child);
                    return;

                case 1273:
                    setTextbox((LegacyDrawingPart) child);
                    return;

                case 1394:
                    setShadow((LineShapeElement) child);
                    return;

                case 1748:
                    setImage((ReportPartContainer) child);
                    return;

                default:
                    break;
            }
        }

        super.attachChild(namespaceId, elementId, child);
    }

    public void setTextbox(LegacyDrawingPart textbox)
    {
        textboxNode = textbox;
    }

    public void setPath(EmptyElement path)
    {
        pathNode = path;
    }

    public void setFill(PictureProperties fill)
    {
        fillNode = fill;
    }

    public void setShadow(LineShapeElement shadow)
    {
        shadowNode = shadow;
    }

    public void setImage(ReportPartContainer image)
    {
        imageNode = image;
    }

    public void setLine(HandoutPart line)
    {
        lineNode = line;
    }
}
