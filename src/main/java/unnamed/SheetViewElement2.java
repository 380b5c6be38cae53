/*
 * Parses the tabSelected, workbookViewId, zoomScale and zoomToFit attributes of an XML element
 * into public fields, and keeps one child kind in viewChild.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetViewElement2 extends ElementBase {

    public SheetViewElement2(int i, int j) {
        super(i, j);
    }

    /**
     * A primitive, so an absent workbookViewId reads as 0 instead of null like the other
     * attributes.
     */
    public long workbookViewId;

    public void setWorkbookViewId(long l) {
        this.workbookViewId = l;
    }

    public Boolean tabSelected;

    public void setTabSelected(Boolean flag) {
        this.tabSelected = flag;
    }

    public Boolean zoomToFit;

    public void setZoomToFit(Boolean flag1) {
        this.zoomToFit = flag1;
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 childElement3) {
        // Only i 28 with j 824 is captured, cast to ChildListHandler2; every other pair, including
        // other values of j under 28, goes to ElementBase.
        switch(i) {
        case 28:
            switch (j) {
            default:
                break;

            case 824: 
                setViewChild((ChildListHandler2) childElement3);
                return;
            }
            break;

        default:
            break;
        }
        super.attachChild(i, j, childElement3);
    }

    public ChildListHandler2 viewChild;

    public void setViewChild(ChildListHandler2 pane) {
        this.viewChild = pane;
    }

    public Long zoomScale;

    public void setZoomScale(Long s1) {
        this.zoomScale = s1;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        String s3 = attributes.getValue("tabSelected");
        if (s3 != null)
            setTabSelected(BooleanParser.valueOf(s3));
        s3 = attributes.getValue("workbookViewId");
        if (s3 != null)
            setWorkbookViewId(Long.parseLong(s3));
        s3 = attributes.getValue("zoomScale");
        if (s3 != null)
            setZoomScale(getLong(s3));
        s3 = attributes.getValue("zoomToFit");
        if (s3 != null)
            setZoomToFit(BooleanParser.valueOf(s3));
        super.startElement(s, s1, s2, attributes);
    }
}
