/*
 * Element with no attributes of its own; child and start handling all go to ElementBase.
 */
package unnamed;

public class PlainElement extends ElementBase {

    public PlainElement(int parentDepth, int elementDepth) {
        super(parentDepth, elementDepth);
    }

    @Override
    public void attachChild(int parentDepth, int elementDepth, ChildElement3 child) {
        super.attachChild(parentDepth, elementDepth, child);
    }

}
