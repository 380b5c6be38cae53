/*
 * One extra color scheme of a theme (extraClrScheme, element id 832 in
 * http://schemas.openxmlformats.org/drawingml/2006/main): a color scheme and the color map that
 * goes with it. ThemeColorLookup.resolveColor picks the one whose scheme name is the theme name.
 */
package unnamed;

public class FallbackElement10 extends XmlElement3 {

    public ChartStyleElement style;
    public ThemeColorsElement themeColors;

    public FallbackElement10(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0) {
            switch (elementId) {
                case 497:
                    this.style = (ChartStyleElement) child;
                    return;
                case 494:
                    this.themeColors = (ThemeColorsElement) child;
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
