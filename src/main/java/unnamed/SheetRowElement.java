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
                setHslClr((HslAdjust)childElement3);
                return;

            case 1479:
                setPrstClr((ValueElement28) childElement3);
                return;

            case 1635:
                setSchemeClr((ValueElement37) childElement3);
                return;

            case 1637:
                setScrgbClr((ColorSpec) childElement3);
                return;

            case 1778:
                setSrgbClr((StyleListElement) childElement3);
                return;

            case 1847:
                setSysClr((ColorElement3) childElement3);
                return;
            }
        super.attachChild(i, j, childElement3);
    }

    public ValueElement37 schemeClr;

    public void setSchemeClr(ValueElement37 schemeClr) {
        this.schemeClr = schemeClr;
    }

    public StyleListElement srgbClr;

    public void setSrgbClr(StyleListElement srgbClr) {
        this.srgbClr = srgbClr;
    }

    public ColorElement3 sysClr;

    public void setSysClr(ColorElement3 sysClr) {
        this.sysClr = sysClr;
    }

    public ColorSpec scrgbClr;

    public void setScrgbClr(ColorSpec scrgbClr) {
        this.scrgbClr = scrgbClr;
    }

    public ValueElement28 prstClr;

    public void setPrstClr(ValueElement28 prstClr) {
        this.prstClr = prstClr;
    }

    public HslAdjust hslClr;

    public void setHslClr(HslAdjust hslClr) {
        this.hslClr = hslClr;
    }

    @Override
    public void startElement(String s, String s1, String s2, Attributes attributes) {
        String s3 = attributes.getValue("rad");
        if (s3 != null)
            setRadius(getLong(s3));
        super.startElement(s, s1, s2, attributes);
    }
}
