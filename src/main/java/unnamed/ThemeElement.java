/*
 * Holds the parts of a theme: background fill style, line style, font scheme, color scheme and
 * format scheme. Each part comes from a group 0 child with a fixed id and is cast to its field's
 * type. A child of the wrong type throws ClassCastException, and a repeated id keeps the last
 * child. Unmatched children go to the base class.
 */
package unnamed;

public class ThemeElement extends ElementBase {

    public ChartRefs bgFillStyle;

    public ElementHolder lineStyle;

    public BodyProperties fontScheme;

    public ColorScheme colorScheme;

    public PresentationDocument formatScheme;

    public ThemeElement(int group, int id) {
        super(group, id);
    }

    @Override
    public void attachChild(int group, int id, ChildElement3 element) {
        switch (group) {
        case 0:
            switch (id) {
            case 1807:
                this.setBgFillStyle((ChartRefs) element);
                return;

            // Id 824 is also mapped to an ElementHolder field in ParagraphPropertiesElement, where
            // it is the line spacing.
            case 824:
                this.setLineStyle((ElementHolder) element);
                return;

            case 1760:
                this.setFontScheme((BodyProperties) element);
                return;

            case 356:
                this.setColorScheme((ColorScheme) element);
                return;

            case 1154:
                this.setFormatScheme((PresentationDocument) element);
                return;
            }
        }
        // Reached by every group other than 0 and by any group 0 id not listed above.
        super.attachChild(group, id, element);
    }

    public void setBgFillStyle(ChartRefs bgFillStyle) {
        this.bgFillStyle = bgFillStyle;
    }

    public void setLineStyle(ElementHolder lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setFontScheme(BodyProperties fontScheme) {
        this.fontScheme = fontScheme;
    }

    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    public void setFormatScheme(PresentationDocument formatScheme) {
        this.formatScheme = formatScheme;
    }

}
