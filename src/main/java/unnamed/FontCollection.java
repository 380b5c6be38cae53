/*
 * The font faces that one driver type offers, and whether it keeps conditional font slots.
 */
package unnamed;

import java.util.ArrayList;

public class FontCollection {
    public final ArrayList<FontFontFamily4> fontFaces = new ArrayList<FontFontFamily4>();
    public final boolean includeConditional;

    public FontCollection(Object[] fonts, boolean includeConditional) {
        this.includeConditional = includeConditional;
        if (fonts != null) {
            for (int i = 0; i < fonts.length; i++) {
                if (fonts[i] instanceof FontFontFamily4) {
                    fontFaces.add((FontFontFamily4) fonts[i]);
                }
            }
        }
    }
}
