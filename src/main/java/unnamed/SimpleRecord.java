/*
 * A record element with no children of its own: every child goes through the default case to
 * ElementBase.addChild.
 */
package unnamed;

public class SimpleRecord extends ElementBase {

    public SimpleRecord(int type, int row) {
        super(type, row);
    }

    @Override
    public void attachChild(int type, int level, ChildElement3 child) {

        switch(type) {
            default:
                super.attachChild(type, level, child);
                break;
        }
    }
}
