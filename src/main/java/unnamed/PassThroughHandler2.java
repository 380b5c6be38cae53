package unnamed;

/**
 * Element handler with no fields of its own: every child goes straight to the ElementBase handler.
 */
public class PassThroughHandler2 extends ElementBase {
    public PassThroughHandler2(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 childElement3) {
        super.attachChild(i, i2, childElement3);
    }
}
