/*
 * Holds four child elements of one XML element, captured by attachChild when the first key is 0;
 * any other child goes to the base class.
 */
package unnamed;

public class SceneHandler extends XmlElement3 {

    public IdIndexElement bevelBottom;
    public ShapeLocks scene3d;
    public IdIndexElement bevelTop;
    public ChildListElement shapeProps;

    public SceneHandler(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 mod) {
        // Keys 1782 and 796 both take an IdIndexElement but fill bevelBottom and bevelTop
        // respectively; 612 fills scene3d and 824 fills shapeProps. Each child is cast, so a
        // mismatched type throws ClassCastException, and a repeated key replaces the earlier
        // child.
        if (i == 0) {
            switch (j) {
                case 1782:
                    setBevelBottom((IdIndexElement) mod);
                    return;

                case 612:
                    setScene3d((ShapeLocks) mod);
                    return;

                case 796:
                    setBevelTop((IdIndexElement) mod);
                    return;

                case 824:
                    setShapeProps((ChildListElement) mod);
                    return;
            }
        }
        super.attachChild(i, j, mod);
    }

    public void setScene3d(ShapeLocks scene3d2) {
        scene3d = scene3d2;
    }

    public void setShapeProps(ChildListElement shapeProps2) {
        this.shapeProps = shapeProps2;
    }

    public void setBevelTop(IdIndexElement bevelTopElement) {
        bevelTop = bevelTopElement;
    }

    public void setBevelBottom(IdIndexElement bevelBottomElement) {
        bevelBottom = bevelBottomElement;
    }
}
