/*
 * The font faces that one driver type offers, and whether it keeps conditional font slots.
 */
package unnamed;

import java.io.File;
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
                } else if (fonts[i] instanceof FontInfo2 && ((FontInfo2) fonts[i]).path != null) {
                    // a TrueType file of the driver: its face, with the metrics read from the file
                    SelectionState face = new SelectionState();
                    face.setMetrics(new FontBuilder(new TrueTypeFontReader(new RandomAccessReader(new File(((FontInfo2) fonts[i]).path)))).createStyle());
                    fontFaces.add(new FontFace3(face, i));
                }
            }
        }
    }
}
