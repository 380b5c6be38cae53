/*
 * For group 28 children, keeps a type 1510 child as target and a type 1850 child's text as value;
 * a repeated child overwrites the earlier one, and other children go to the base class.
 */
package unnamed;

public class TargetElement extends ElementBase {
    public ChildListElement target;
    public String value;

    public TargetElement(int parentElementGroup, int parentElementType) {
        super(parentElementGroup, parentElementType);
    }

    public void setValue(String v) {
        this.value = v;
    }

    public void attachChild(int elementGroup, int elementType, ChildElement3 child) {
        if (elementGroup == 28) {
            switch (elementType) {
                case 1510:
                    setTarget((ChildListElement) child);
                    return;
                case 1850:
                    setValue(((ElementBase) child).getText());
                    return;
                default:
                    break;
            }
        }
        super.attachChild(elementGroup, elementType, child);
    }

    public void setTarget(ChildListElement v) {
        this.target = v;
    }
}
