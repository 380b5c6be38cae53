/*
 * Supplies an Android Paint and a fill color, with a separate init step.
 */
package unnamed;

import android.graphics.Paint;

public interface PaintProvider {
    void init();

    Paint getPaint();

    int getFillColor();
}
