/*
 * Renders by passing the inherited reader and state, plus the reference value, to the canvas given
 * at construction; the matrix goes unused.
 */
package unnamed;

import java.io.IOException;

public class PaintOperation extends PaintAction {

    private final PaintCanvas canvas;

    PaintOperation(final PaintCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void render(final float reference, final AffineMatrix matrix) throws IOException {
        this.canvas.paint(this.getReader(), reference, this.getState());
    }
}
