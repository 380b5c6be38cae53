/*
 * Handles an XML element whose rad attribute becomes radius and whose six known child kinds are
 * kept in typed public fields; every other child goes to ElementBase.
 */
package unnamed;

import org.xml.sax.Attributes;

public class SheetRowElement extends ElementBase {

    public SheetRowElement(int i, int j) {
        super(i, j);
    }

    /**
     * Null when the element has no rad attribute; otherwise holds what getLong returns for it.
     */
    public Long radius;

    public void setRadius(Long s1) {
        this.radius = s1;
    }

    /**
     * A child is kept here only when i is 0 and j is one of six ids. Each child is cast to its
     * field's type, so a child of another type under a matched id throws ClassCastException. A
     * second child with the same id replaces the first, and unmatched pairs fall through to super.
     */
    @Override
    public void attachChild(int i, int j, ChildElement3 childElement3) {
        if (i == 0)
            switch (j) {
            default:
                break;

            case 1008:
                setChild1008((HslAdjust)childElement3);
                return;

            case 1479:
                setChild1479((ValueElement28) childElement3);
                return;

            case 1635:
                setChild1635((ValueElement37) childElement3);
                return;

            case 1637:
                setChild1637((ColorSpec) childElement3);
                return;

            case 1778:
                setChild1778((StyleListElement) childElement3);
                return;

            case 1847:
                setChild1847((ColorElement3) childElement3);
                return;
            }
        super.attachChild(i, j, childElement3);
    }

    public ValueElement37 child1635;

    public void setChild1635(ValueElement37 shapeStyle) {
        this.child1635 = shapeStyle;
    }

    public StyleListElement child1778;

    public void setChild1778(StyleListElement fontReference) {
        this.child1778 = fontReference;
    }

    public ColorElement3 child1847;

    public void setChild1847(ColorElement3 shapeStyle) {
        this.child1847 = shapeStyle;
    }

    public ColorSpec child1637;

    public void setChild1637(ColorSpec spPr) {
        this.child1637 = spPr;
    }

    public ValueElement28 child1479;

    public void setChild1479(ValueElement28 schemeClr) {
        this.child1479 = schemeClr;
    }

    public HslAdjust child1008;

    public void setChild1008(HslAdjust lnRef) {
        this.child1008 = lnRef;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        String s3 = attributes.getValue("rad");
        if (s3 != null)
            setRadius(getLong(s3));
        super.startElement(s, s1, s2, attributes);
    }
}
