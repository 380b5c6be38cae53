/*
 * Keeps two children of namespace 2: type 412 as headerAtom (a TableElement) and type 414 as
 * optionsAtom (an AnchorInfo). Every other record goes to XmlElement3.
 */
package unnamed;

public class SlideRecordContainer extends XmlElement3 {
    public AnchorInfo optionsAtom;
    public TableElement headerAtom;

    public SlideRecordContainer(int ns, int t) {
        super(ns, t);
    }

    @Override
    public void dispatchRecord(int ns, int t, ChildElement3 o) {
        switch (ns) {
            case 2:
                switch (t) {
                    // A later child of the same type overwrites the earlier one.
                    case 412:
                        setHeaderAtom((TableElement) o);
                        return;
                    case 414:
                        setOptionsAtom((AnchorInfo) o);
                        return;
                    // Both default branches only break, so any other type reaches the superclass
                    // call.
                    default:
                        break;
                }
            default:
                break;
        }
        super.dispatchRecord(ns, t, o);
    }

    public void setHeaderAtom(TableElement headerAtom) {
        this.headerAtom = headerAtom;
    }

    public void setOptionsAtom(AnchorInfo optionsAtom) {
        this.optionsAtom = optionsAtom;
    }
}
