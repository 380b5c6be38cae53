/*
 * The shape properties element (id 1760 in the DrawingML namespaces): fill, line, layout and
 * transform of a shape, chart part or drawing. OpcodeFactory creates it; its parents keep it.
 * It keeps its DrawingML children by id, and all of them in order in children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapePropertyElement extends XmlElement3 {

    public TransformElement xfrm;
    public ShapeGeometry3 typeInfo;
    public ShapeChildren shapeGroup;
    public LegacyDrawingPart noFill;
    public ReportPartContainer colorBlock;
    public HandoutPart gradientRef;
    public PictureProperties blipFill;
    public LineShapeElement pattFill;
    public EmptyElement fillRef;
    public CellProps lineProps;
    public ChildRecordSet effects;
    public List children = new ArrayList();

    public ShapePropertyElement(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public ChildElement3 createChild(int namespaceId, int elementId) {
        // xfrm of the main namespace is also the transform effect; here it is the 2D transform.
        if (namespaceId == 0 && elementId == 2089) {
            return new TransformElement(namespaceId, elementId);
        }
        return super.createChild(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0) {
            children.add(child);
            switch (elementId) {
                case 2089: xfrm = (TransformElement) child; return;
                case 1481: typeInfo = (ShapeGeometry3) child; return;
                case 585: shapeGroup = (ShapeChildren) child; return;
                case 1273: noFill = (LegacyDrawingPart) child; return;
                case 1748: colorBlock = (ReportPartContainer) child; return;
                case 927: gradientRef = (HandoutPart) child; return;
                case 347: blipFill = (PictureProperties) child; return;
                case 1394: pattFill = (LineShapeElement) child; return;
                case 956: fillRef = (EmptyElement) child; return;
                case 1132: lineProps = (CellProps) child; return;
                case 774: effects = (ChildRecordSet) child; return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
