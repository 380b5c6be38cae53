/*
 * Captures six child elements reported at level 16 into fields according to their type number. It
 * reads no attributes of its own.
 */
package unnamed;

public class PageSetupRecord extends ElementBase {
    public MathValueElement pageRef;
    public MathValueElement colRef;
    public MathValueElement titleRef;
    public MathValueElement rowRef;
    public MathAlignmentElement dataRef;
    public GroupedStyleElement printOptions;
    public PageSetupRecord(int level, int type) {
        super(level, type);
    }

    @Override
    public void addChildElement(int level, int type, ChildElement3 element) {
        // Four fields share the MathValueElement type, so only the type number tells them apart:
        // 678 is pageRef, 223 is titleRef, 1267 is rowRef and 1350 is colRef.
        switch (level) {
            case 16:
                switch (type) {
                    case 678:
                        setPageRef(((MathValueElement) element));
                        return;
                    case 223:
                        setTitleRef(((MathValueElement) element));
                        return;
                    case 382:
                        setDataRef(((MathAlignmentElement) element));
                        return;
                    case 1267:
                        setRowRef(((MathValueElement) element));
                        return;
                    case 1350:
                        setColRef(((MathValueElement) element));
                        return;
                    case 577:
                        setPrintOptions(((GroupedStyleElement) element));
                        return;
                }
                break;
        }
        // Other levels and types go to the base class.
        super.addChildElement(level, type, element);
    }

    public void setTitleRef(MathValueElement _object) {
        this.titleRef = _object;
    }

    public void setPrintOptions(GroupedStyleElement _object) {
        this.printOptions = _object;
    }

    public void setDataRef(MathAlignmentElement _object) {
        this.dataRef = _object;
    }

    public void setPageRef(MathValueElement _object) {
        this.pageRef = _object;
    }

    public void setRowRef(MathValueElement _object) {
        this.rowRef = _object;
    }

    public void setColRef(MathValueElement _object) {
        this.colRef = _object;
    }

}
