/*
 * Collects the child elements of a section: a dispatches on code pairs whose first code is 1,
 * casts each object to the type its setter takes and stores it. Any other pair goes to the base
 * class.
 */
package unnamed;

public class SectionElement2 extends ElementBase {

    public ChildList columns;
    public AxisRefsBlock pageMargins;
    public LongValueElement2 lineNumbers;
    public Theme paperSource;
    public BodyProperties headerFooter;
    public LongValueElement2 pageNumbers;
    public DrawingGroupElement pageBorders;
    public Theme docGrid;

    public SectionElement2(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void attachChild(int i, int i2, ChildElement3 object) {
        // Only the second code tells apart children of the same type: 398 and 1055 are both Theme,
        // and 1027 and 822 are both LongValueElement2, so swapping codes would silently store a
        // value in the wrong field.
        if (i == 1) {
            switch (i2) {
                case 824:
                    // A repeated child replaces the earlier one, since each setter overwrites its
                    // field.
                    setColumns((ChildList) object);
                    return;
                case 1419:
                    setPageMargins((AxisRefsBlock) object);
                    return;
                case 1027:
                    setLineNumbers((LongValueElement2) object);
                    return;
                case 398:
                    setPaperSource((Theme) object);
                    return;
                case 1760:
                    setHeaderFooter((BodyProperties) object);
                    return;
                case 822:
                    setPageNumbers((LongValueElement2) object);
                    return;
                case 1197:
                    setPageBorders((DrawingGroupElement) object);
                    return;
                case 1055:
                    setDocGrid((Theme) object);
                    return;
            }
        }
        // Unmatched pairs, including every pair whose first code is not 1, reach the base class
        // unchanged.
        super.attachChild(i, i2, object);
    }

    public void setColumns(ChildList columns) {
        this.columns = columns;
    }

    public void setPaperSource(Theme paperSource) {
        this.paperSource = paperSource;
    }

    public void setPageBorders(DrawingGroupElement pageBorders) {
        this.pageBorders = pageBorders;
    }

    public void setPageMargins(AxisRefsBlock pageMargins) {
        this.pageMargins = pageMargins;
    }

    public void setHeaderFooter(BodyProperties headerFooter) {
        this.headerFooter = headerFooter;
    }

    public void setLineNumbers(LongValueElement2 lineNumbers) {
        this.lineNumbers = lineNumbers;
    }

    public void setPageNumbers(LongValueElement2 pageNumbers) {
        this.pageNumbers = pageNumbers;
    }

    public void setDocGrid(Theme docGrid) {
        this.docGrid = docGrid;
    }
}
