/*
 * Holds the parts of a report element: attachChild routes six kinds of namespace-0 children into
 * typed fields through their setters and passes any other child to the superclass. Each field
 * stays null until its child arrives, and a second child with the same name replaces the first.
 */
package unnamed;

public class ReportPartContainer extends XmlElement3 {

    public HslAdjust sheet;

    public ValueElement37 styles;

    public LinkElement fonts;

    public StyleListElement colors;

    public ColorElement3 borders;

    public ValueContainer cells;

    public ReportPartContainer(int i, int j) {
        super(i, j);
    }

    @Override
    public void attachChild(int i, int j, ChildElement3 t)
    {
        // Every case requires namespace 0; the same name in another namespace breaks out to the
        // superclass call below.
        switch (j) {
            case 1008:
                if (i == 0) {
                    // The cast assumes the child for this name has the setter's type; a child of
                    // another type throws ClassCastException.
                    setSheet((HslAdjust) t);
                    return;
                }
                break;
            case 1479:
                if (i == 0) {
                    setCells((ValueContainer) t);
                    return;
                }
                break;
            case 1635:
                if (i == 0) {
                    setStyles((ValueElement37) t);
                    return;
                }
                break;
            case 1637:
                if (i == 0) {
                    setFonts((LinkElement) t);
                    return;
                }
                break;
            case 1778:
                if (i == 0) {
                    setColors((StyleListElement) t);
                    return;
                }
                break;
            case 1847:
                if (i == 0)  {
                    setBorders((ColorElement3) t);
                    return;
                }
                break;
        }
        // Reached for unlisted names and for listed names outside namespace 0.
        super.attachChild(i, j, t);
    }

    public void setColors(StyleListElement styleslistelement)
    {
        colors = styleslistelement;
    }

    public void setBorders(ColorElement3 bitmapelement)
    {
        borders = bitmapelement;
    }

    public void setCells(ValueContainer vals)
    {
        cells = vals;
    }

    public void setSheet(HslAdjust sheetelement)
    {
        sheet = sheetelement;
    }

    public void setFonts(LinkElement fontslistelement)
    {
        fonts = fontslistelement;
    }

    public void setStyles(ValueElement37 stylesheetelement)
    {
        styles = stylesheetelement;
    }
}
