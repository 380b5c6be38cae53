/*
 * Element that keeps up to three typed children, a child list, a string list and a nested element,
 * and routes each incoming child to one of them by its namespace and type codes. Codes it does not
 * claim go to ElementBase's setChild.
 */
package unnamed;

public class ComponentHolder2 extends ElementBase {

    public StringListElement2 stringList;
    public NestedElement nestedElement;
    public ChildListHandler2 childList;

    public ComponentHolder2(final int namespace, final int type) {
        super(namespace, type);
    }

    @Override
    public void attachChild(final int namespace, final int type, final ChildElement3 e) {
        // Each matched case casts the child to the slot's type, so an element of another class
        // throws ClassCastException; a later child with the same codes replaces the earlier one.
        if (28 == namespace) {
            switch (type) {
                case 824:
                    this.setChildList((ChildListHandler2) e);
                    break;
                case 275:
                    this.setStringList((StringListElement2) e);
                    break;
                case 530:
                    this.setNestedElement((NestedElement) e);
                    break;
                default:
                    super.attachChild(namespace, type, e);
            }
        }
        else {
            super.attachChild(namespace, type, e);
        }
    }

    public void setStringList(final StringListElement2 stringList) {
        this.stringList = stringList;
    }

    public void setNestedElement(final NestedElement nestedElement) {
        this.nestedElement = nestedElement;
    }

    public void setChildList(final ChildListHandler2 childList) {
        this.childList = childList;
    }
}
