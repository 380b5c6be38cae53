/*
 * The font scheme of a theme (fontScheme, element id 884 in
 * http://schemas.openxmlformats.org/drawingml/2006/main): its major (headings) and minor (body)
 * font collections.
 */
package unnamed;

public class FallbackElement13 extends XmlElement3 {

    public FallbackElement12 majorFonts;
    public FallbackElement12 minorFonts;

    public FallbackElement13(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0) {
            switch (elementId) {
                case 1182:
                    this.majorFonts = (FallbackElement12) child;
                    return;
                case 1224:
                    this.minorFonts = (FallbackElement12) child;
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
