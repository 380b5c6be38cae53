/*
 * Element that collects namespace 0 type 1392 children as VmlShapeElement3 objects in arrival
 * order, creating them itself in createChild. Every other child goes to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeListSection extends ElementBase {
    public List shapeList;

    public ShapeListSection(int nsId, int type) {
        super(nsId, type);
    }

    @Override
    public void attachChild(int nsId, int type, ChildElement3 child) {
        if (nsId == 0) {
            switch (type) {
                case 1392:
                    addItem((VmlShapeElement3) child);
                    return;
                default:
                    break;
            }
        }
        super.attachChild(nsId, type, child);
    }

    public void addItem(VmlShapeElement3 shape) {
        // The list is created with the first shape, so shapeList is null while the element has
        // none.
        if (shapeList == null) {
            shapeList = new ArrayList();
        }
        shapeList.add(shape);
    }

    @Override
    public ChildElement3 createChild(int nsId, int type) {
        if (nsId == 0) {
            switch (type) {
                case 1392:
                    return new VmlShapeElement3(nsId, type);
                default:
                    break;
            }
        }
        return super.createChild(nsId, type);
    }
}
