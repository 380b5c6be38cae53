/*
 * An element that keeps up to four typed child parts in public fields as they are attached during
 * parsing: section info, style sheet, numbering info and bookmark.
 */
package unnamed;

public class PartContainer2 extends ElementBase
{
    public DrawingElement sectionInfo;

    public TypeElement2 styleSheet;

    public DoubleValueElement numberingInfo;

    public StyleElement3 bookmark;

    public PartContainer2(int ns, int tag)
    {
        super(ns, tag);
    }

    @Override
    public void attachChild(int childTag, int nns, ChildElement3 child)
    {
        // Only children with tag 1 are dispatched by nns; unmatched tags and nns values fall
        // through to the base class. Each case casts the child to its field type, so a child of
        // another type with a matching nns throws ClassCastException.
        if (childTag != 1) {
            super.attachChild(childTag, nns, child);
            return;
        }
        switch (nns) {
            default:
                super.attachChild(childTag, nns, child);
                break;
            case 824:
                setSectionInfo((DrawingElement)child);
                break;
            case 402:
                setStyleSheet((TypeElement2)child);
                break;
            case 589:
                setNumberingInfo((DoubleValueElement)child);
                break;
            case 689:
                setBookmark((StyleElement3)child);
                break;
        }
    }

    /**
     * A later child with the same nns replaces the earlier one rather than adding to it.
     */
    public void setBookmark(StyleElement3 styleElement3)
    {
        this.bookmark = styleElement3;
    }

    public void setSectionInfo(DrawingElement drawingElement)
    {
        this.sectionInfo = drawingElement;
    }

    public void setStyleSheet(TypeElement2 typeElement2)
    {
        this.styleSheet = typeElement2;
    }

    public void setNumberingInfo(DoubleValueElement doubleValueElement)
    {
        this.numberingInfo = doubleValueElement;
    }
}
