/*
 * Element node that keeps two recognized children, a frame and a border. createChild builds a
 * FrameElement or ListItemHolder for namespace index 24 with element index 417 or 824, and
 * readChild later stores that object in the matching public field; every other pair goes to
 * XmlElement3.
 */
package unnamed;

public class ShapeLayoutElement extends XmlElement3 {

    public FrameElement frame;
    public ListItemHolder border;

    public ShapeLayoutElement(int namespaceidx_, int elemidx_) {
        super(namespaceidx_, elemidx_);
    }

    @Override
    public void readChild(int namespaceidx_, int elemidx_, ChildElement3 readChildElement_) {
        switch (namespaceidx_) {
        case 24:

            switch (elemidx_) {
            case 417:
                // The cast assumes createChild built this object for the same pair; anything else
                // throws ClassCastException.
                setFrame((FrameElement) readChildElement_);
                return;
            case 824:
                setBorder((ListItemHolder) readChildElement_);
                return;
            }
            // An unmatched element index under namespace 24 falls through to the superclass, like
            // other namespaces.
            break;
        default:
            break;
        }
        super.readChild(namespaceidx_, elemidx_, readChildElement_);
    }

    public void setFrame(FrameElement x) {
        this.frame = x;
    }

    public void setBorder(ListItemHolder x) {
        this.border = x;
    }

    @Override
    public ChildElement3 createChild(int namespaceidx_, int elemidx_) {
        switch (namespaceidx_) {
        case 24:
            switch (elemidx_) {
            // These index pairs must agree with the casts in readChild.
            case 417:
                return new FrameElement(namespaceidx_, elemidx_);
            case 824:
                return new ListItemHolder(namespaceidx_, elemidx_);
            }
            break;
        default:
            break;
        }
        return super.createChild(namespaceidx_, elemidx_);
    }
}
