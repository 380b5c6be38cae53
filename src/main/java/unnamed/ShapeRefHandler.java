/*
 * Stores two particular namespace-24 children in firstShape and secondShape and passes every other
 * child to the ElementBase handler. Each field stays null until its child is seen, and a repeated
 * child replaces the earlier one.
 */
package unnamed;

public class ShapeRefHandler extends ElementBase {
    public RangeElement2 firstShape;
    public RangeElement2 secondShape;

    public ShapeRefHandler(int prefix, int local) {
        super(prefix, local);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 childElement3) {
        switch (i) {
            case 24:
                // A namespace-24 child with a local id other than 467 or 1374 leaves this inner
                // switch without returning and falls into default, so it still reaches the base
                // handler. A matching id whose object is not a RangeElement2 throws
                // ClassCastException at the cast.
                switch (i2) {
                    case 467:
                        setFirstShape((RangeElement2) childElement3);
                        return;
                    case 1374:
                        setSecondShape((RangeElement2) childElement3);
                        return;
                }
            default:
                super.attachChild(i, i2, childElement3);
                return;
        }
    }

    public void setFirstShape(RangeElement2 RangeElement2) {
        this.firstShape = RangeElement2;
    }

    public void setSecondShape(RangeElement2 RangeElement2) {
        this.secondShape = RangeElement2;
    }
}
