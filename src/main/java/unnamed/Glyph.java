/*
 * A transformation matrix recorded as a display-list item: DisplayList holds it back until the
 * next item and, on replay, concatenates it onto the canvas. copyFrom takes over another
 * matrix's values.
 */
package unnamed;

import android.graphics.Matrix;

public class Glyph extends Matrix {

    public Glyph() {
        super();
    }

    public Glyph(Matrix src) {
        super(src);
    }

    public void copyFrom(Glyph other) {
        set(other);
    }
}
