/*
 * A slide picture (presentationml element id 1414): pictureLocks holds its non-visual properties
 * (nvPicPr), with the picture's id, name and placeholder reference; blipFill, shapeProps (spPr)
 * and style hold its image, geometry and style reference.
 */
package unnamed;

public class Element12 extends XmlElement3 {
    public TypedChildNode pictureLocks;
    public PictureProperties blipFill;
    public ShapePropertyElement shapeProps;
    public ChartRefs style;

    public Element12(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 24 && elementId == 1317) {
            pictureLocks = (TypedChildNode) child;
            return;
        }
        if (namespaceId == 24 && elementId == 347) {
            blipFill = (PictureProperties) child;
            return;
        }
        if (namespaceId == 24 && elementId == 1760) {
            shapeProps = (ShapePropertyElement) child;
            return;
        }
        if (namespaceId == 24 && elementId == 1807) {
            style = (ChartRefs) child;
            return;
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
