package unnamed;

public class Handler2 extends ElementBase {

    public Handler2(int start, int end) {
        super(start, end);
    }

    @Override
    public void attachChild(int start, int end, ChildElement3 prop) {
        super.attachChild(start, end, prop);
    }
}
