/*
 * Collects child elements of types 45 and 116 when they arrive under container type 20, and hands
 * every other child to the base class. The children list is created on the first add, so it is
 * null until a child is collected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class XmlContainer extends XmlElement3 {

    public List children;

    public void addChild(XmlElement3 child) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(child);
    }

    public XmlContainer(int value, int flags) {
        super(value, flags);
    }

    @Override
    public void attachChild(int containerType, int elementType, ChildElement3 value) {
        if (containerType != 20) {
            super.attachChild(containerType, elementType, value);
            return;
        }
        switch (elementType) {
            case 45:
            case 116:
                addChild((XmlElement3) value);
                return;
            default:
                super.attachChild(containerType, elementType, value);
                return;
        }
    }
}
