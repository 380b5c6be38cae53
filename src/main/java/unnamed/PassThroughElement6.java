/*
 * An element with no fields or attributes of its own; every child goes straight to ElementBase.
 */
package unnamed;

public class PassThroughElement6 extends ElementBase {

    public PassThroughElement6(int uri, int localname) {
        super(uri, localname);
    }

    @Override
    public void attachChild(int uri, int localname, ChildElement3 child) {

        super.attachChild(uri, localname, child);
    }

}
