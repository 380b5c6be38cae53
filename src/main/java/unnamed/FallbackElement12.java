/*
 * A font collection of a theme's font scheme (majorFont 1182 or minorFont 1224 in
 * http://schemas.openxmlformats.org/drawingml/2006/main): the latin, east Asian and complex
 * script typefaces, and the per-script font entries that ThemeColorLookup.resolveFontName reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FallbackElement12 extends XmlElement3 {

    public FontElement2 latin;
    public FontElement2 eastAsia;
    public FontElement2 complexScript;
    public List supplementalFonts;

    public FallbackElement12(int namespaceId, int elementId) {
        super(namespaceId, elementId);
    }

    @Override
    public void attachChild(int namespaceId, int elementId, ChildElement3 child) {
        if (namespaceId == 0) {
            switch (elementId) {
                case 1090:
                    this.latin = (FontElement2) child;
                    return;
                case 767:
                    this.eastAsia = (FontElement2) child;
                    return;
                case 576:
                    this.complexScript = (FontElement2) child;
                    return;
                case 882:
                    if (this.supplementalFonts == null)
                        this.supplementalFonts = new ArrayList();
                    this.supplementalFonts.add(child);
                    return;
            }
        }
        super.attachChild(namespaceId, elementId, child);
    }
}
