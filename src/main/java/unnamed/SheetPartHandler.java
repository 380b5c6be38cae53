/*
 * A spreadsheet drawing's absolute anchor: gathers its namespace-7 children into one field each,
 * keyed by local id: clientData,
 * contentPart, connector, extent, graphicFrame, groupShape, picture, position and
 * shape. Each field holds the last child seen for its id and is null if that child never
 * appears. Unrecognized ids and other namespaces go to the ElementBase handler.
 */
package unnamed;

public class SheetPartHandler extends ElementBase {
    public GraphicFrameElement graphicFrame;
    public SheetGroupShapeElement groupShape;
    public MacroElement picture;
    public ContainerHandler2 shape;
    public PositionElement position;
    public ExtentElement extent;
    public DrawingPart clientData;
    public ShapeStylePart contentPart;
    public PublishedMacro connector;

    public SheetPartHandler(int i, int i2) {
        super(i, i2);
    }

    public void setShape(ContainerHandler2 ContainerHandler2) {
        this.shape = ContainerHandler2;
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 childElement3) {
        switch (i) {
            case 7:
                // Ids are matched exactly and each case casts to the field's type, so a child
                // object of another class arriving under one of these ids throws
                // ClassCastException. An unlisted id in namespace 7 leaves this switch and falls
                // into the outer default.
                switch (i2) {
                    case 487:
                        setClientData((DrawingPart) childElement3);
                        return;
                    case 555:
                        setContentPart((ShapeStylePart) childElement3);
                        return;
                    case 611:
                        setConnector((PublishedMacro) childElement3);
                        return;
                    case 823:
                        setExtent((ExtentElement) childElement3);
                        return;
                    case 932:
                        setGraphicFrame((GraphicFrameElement) childElement3);
                        return;
                    case 957:
                        setGroupShape((SheetGroupShapeElement) childElement3);
                        return;
                    case 1414:
                        setPicture((MacroElement) childElement3);
                        return;
                    case 1447:
                        setPosition((PositionElement) childElement3);
                        return;
                    case 1755:
                        setShape((ContainerHandler2) childElement3);
                        return;
                }
            default:
                super.attachChild(i, i2, childElement3);
                return;
        }
    }

    public void setGroupShape(SheetGroupShapeElement drawingItem) {
        this.groupShape = drawingItem;
    }

    public void setClientData(DrawingPart rowBreaksItem) {
        this.clientData = rowBreaksItem;
    }

    public void setPicture(MacroElement pageMarginsItem) {
        this.picture = pageMarginsItem;
    }

    public void setContentPart(ShapeStylePart colBreaksItem) {
        this.contentPart = colBreaksItem;
    }

    public void setConnector(PublishedMacro autoFilterItem) {
        this.connector = autoFilterItem;
    }

    public void setGraphicFrame(GraphicFrameElement sheetFormatItem) {
        this.graphicFrame = sheetFormatItem;
    }

    public void setExtent(ExtentElement headerFooterItem) {
        this.extent = headerFooterItem;
    }

    public void setPosition(PositionElement PositionElement) {
        this.position = PositionElement;
    }
}
