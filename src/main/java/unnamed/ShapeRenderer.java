/*
 * Contract for drawing fill and outline on an Android Canvas inside given bounds, with queries for
 * animation and emptiness.
 */
package unnamed;

import android.graphics.Canvas;

public interface ShapeRenderer {

    boolean isAnimated(int index);

    void drawFill(Canvas canvas, ParcelableData shapeFill, int xMin, int yMin, int xMax,
                  int yMax);

    void drawOutline(Canvas canvas, ParcelableData shapePicture, int xMin, int yMin,
                     int xMax, int yMax);

    boolean isEmpty();
}
