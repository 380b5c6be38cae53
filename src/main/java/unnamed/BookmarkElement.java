/*
 * Element object that keeps a BlockElement child from namespace 35 with tag 1510 as target and
 * passes every other child to ElementBase; target stays null until such a child arrives.
 */
package unnamed;

public class BookmarkElement extends ElementBase {
    /* ------------------------- constructors ------------------------- */
    public BookmarkElement(int ns, int tag) {
        super(ns, tag);
    }

    /* ----------------------------- members ----------------------------- */
    public BlockElement target;

    /* ----------------------------- methods ----------------------------- */
    @Override
    public void attachChild(int ns, int tag, ChildElement3 obj) {
        if (ns == 35) {
            switch (tag) {
                case 1510:
                    // A second matching child replaces the first.
                    setTarget((BlockElement) obj);
                    return;
            }
        }
        super.attachChild(ns, tag, obj);
    }

    public void setTarget(BlockElement target) {
        this.target = target;
    }
}
