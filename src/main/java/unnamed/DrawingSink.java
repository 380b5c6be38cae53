/*
 * Contract for a drawing back end that renders into a RenderTarget through a bounding box and an
 * affine matrix, and also exposes pixel rows, encoded shapes, a header and its ready and reset
 * state.
 */
package unnamed;

import java.io.IOException;

public interface  DrawingSink  {

    void drawRectangle(float f, float f1, int i,int i1, float f2, float f3,ColorMode2 colorMode);

    void render(RenderTarget target, BoundingBox bounds, AffineMatrix matrix) throws IOException;

    void readRow(int ai[], int i, int j, int k);

    byte[] encodeShape(StyledPointShape point, int i, int j);

    void writeHeader(Dimensions3 dimensions);

    int getPixelCount();

    void reset();

    boolean isReady();

    RenderTarget getTarget();

}
