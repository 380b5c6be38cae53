/*
 * One glyph of a Type 3 font as FontFace2 hands it to the font loader: the glyph's name, its
 * origin, its bounds and the picture that its glyph procedure drew.
 */
package unnamed;

import android.graphics.Picture;

public class GlyphPicture {
    final String name;
    final Size3 origin;
    final Rectangle bounds;
    final Picture picture;

    public GlyphPicture(String name, Size3 origin, Rectangle bounds, Picture picture) {
        this.name = name;
        this.origin = origin;
        this.bounds = bounds;
        this.picture = picture;
    }
}
