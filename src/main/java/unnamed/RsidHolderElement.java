/*
 * Adds an rsid child to the revision element. createElement builds an RsidElement for tag 1646 in
 * namespace index 35, and attachChild stores that same tag in rsid, so a child made here is the
 * one stored here. Other pairs go to the superclass.
 */
package unnamed;

public class RsidHolderElement extends RevisionElement4 {
    public RsidElement rsid;

    public RsidHolderElement(int uri, int localName) {
        super(uri, localName);
    }

    @Override
    public void attachChild(int uri, int tag, ChildElement3 parent) {
        if (uri == 35) {
            switch (tag) {
                case 1646:
                    setRsid((RsidElement) parent);
                    return;
            }
        }
        super.attachChild(uri, tag, parent);
    }

    public void setRsid(RsidElement value) {
        this.rsid = value;
    }

    @Override
    public ChildElement3 createElement(int uri, int tag) {
        if (uri == 35) {
            switch (tag) {
                case 1646:
                    return new RsidElement(uri, tag);
            }
        }
        return super.createElement(uri, tag);
    }
}
