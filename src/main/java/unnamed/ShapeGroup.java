/*
 * Collects selected child elements of a group element into an ordered list and passes all other
 * children on to ElementBase.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroup extends ElementBase {
    public List children;

    public ShapeGroup(final int n, final int n2) {
        super(n, n2);
    }

    /**
     * children stays null until the first child is added, so readers must treat null as an empty
     * group.
     */
    public void addChild(final ElementBase e) {
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(e);
    }

    @Override
    public void attachChild(final int n, final int n2, final ChildElement3 childElement) {
        // Only children with n equal to 35 and one of the listed n2 values are kept. Every case
        // does the same thing, casting to ElementBase, so a child of another type here throws
        // ClassCastException.
        if (n == 35) {
            switch (n2) {
                case 438: {
                    this.addChild((ElementBase) childElement);
                    return;
                }
                case 1880:
                case 1884: {
                    this.addChild((ElementBase) childElement);
                    return;
                }
                case 988:
                case 2046: {
                    this.addChild((ElementBase) childElement);
                    return;
                }
                case 507:
                case 2045: {
                    this.addChild((ElementBase) childElement);
                    return;
                }
                case 939:
                case 940: {
                    this.addChild((ElementBase) childElement);
                    return;
                }
                case 1070: {
                    this.addChild((ElementBase) childElement);
                    return;
                }
                case 697:
                case 1957: {
                    this.addChild((ElementBase) childElement);
                    return;
                }
                default:
                    break;
            }
        }
        // Reached for every unlisted pair; such children are not added to children.
        super.attachChild(n, n2, childElement);
    }
}
