package unnamed;

/**
 * Element node with no fields of its own; every child goes to ElementBase.
 */
public class Marker extends ElementBase {

    public Marker(int b, int c) {
        super(b, c);
    }

    @Override
    public void attachChild(final int b, final int c, final ChildElement3 e) {
        super.attachChild(b, c, e);
    }
}
