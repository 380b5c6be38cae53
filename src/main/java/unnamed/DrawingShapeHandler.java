/*
 * Gathers the parsed child elements of a drawing shape into public fields. addChild recognises
 * seven type ids under namespace 2 and stores each child through its setter, replacing any earlier
 * child with the same id; everything else goes to ElementBase. No attributes are read and no
 * children are created here.
 */
package unnamed;

public class DrawingShapeHandler extends ElementBase {
    public MacroElement geometry;
    public  PublishNode shapeProps;

    public  DocumentElementHandler scene3d;
    public   MacroElement2 lineProps;
    public  GraphicDataElement graphicData;
    public   ChildElementHandler effectProps;
    public   PositionElement3 textBody;
    public   DrawingShapeHandler(int bat, int ty) {
        super(bat,ty);
    }
    /**
     * Each matched case casts before storing, so a child of another class under a known id throws
     * ClassCastException. Returning right away keeps matched children from also reaching
     * super.addChild.
     */
    @Override
    public void attachChild(int subbat, int suby, ChildElement3 ctx2) {
        if (subbat == 2) {

            switch (suby) {
                case 1414:
                    this.setGeometry((MacroElement) ctx2);
                    return;
                case 957:
                    this.setEffectProps((ChildElementHandler) ctx2);
                    return;
                case 823:
                    this.setGraphicData((GraphicDataElement) ctx2);
                    return;
                case 611:
                    this.setShapeProps((PublishNode) ctx2);
                    return;
                case 912:
                    this.setTextBody((PositionElement3) ctx2);
                    return;
                case 1755:
                    this.setScene3d((DocumentElementHandler) ctx2);
                    return;
                case 932:
                    this.setLineProps((MacroElement2) ctx2);
                    return;
            }

        }

        // Reached for any namespace other than 2 and for unknown ids under 2, for example
        // namespace 2 with id 100.
        super.attachChild(subbat, suby, ctx2);
    }
    public void setScene3d(DocumentElementHandler scene3d) {
        this.scene3d = scene3d;
    }
    public void setShapeProps(PublishNode shapeProps) {
        this.shapeProps = shapeProps;
    }
    public void setGeometry(MacroElement geometry) {
        this.geometry = geometry;
    }
    public void setTextBody(PositionElement3 textBody) {
        this.textBody = textBody;
    }
    public void setLineProps(MacroElement2 lineProps) {
        this.lineProps = lineProps;
    }
    public void setEffectProps(ChildElementHandler effectProps) {
        this.effectProps = effectProps;
    }
    public void setGraphicData(GraphicDataElement graphicData) {
        this.graphicData = graphicData;
    }
}
