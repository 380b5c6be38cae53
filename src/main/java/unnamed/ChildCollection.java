/*
 * Element that gathers children of namespace id 24 with name ids 338, 339, 341 or 342 into one
 * list, in the order they are read; other children go to the superclass.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChildCollection extends XmlElement3 {
    public List children;

    public ChildCollection(int a, int b) {
        super(a, b);
    }

    /**
     * children stays null until the first child is added, so readers must check for null when none
     * was read; duplicates are kept.
     */
    public void addChild(XmlElement3 element) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(element);
    }

    @Override
    public void readChild(int a, int b, ChildElement3 obj) {
        if (a == 24) {
            switch (b) {
            case 338:
                this.addChild((XmlElement3) obj);
                return;
            case 339:
                this.addChild((XmlElement3) obj);
                return;
            case 342:
                this.addChild((XmlElement3) obj);
                return;
            case 341:
                this.addChild((XmlElement3) obj);
                return;
            }
        }
        super.readChild(a, b, obj);
    }
}
