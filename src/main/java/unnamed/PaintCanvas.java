/*
 * The canvas that a PaintOperation paints its text step on: the step's font file with the render
 * state that it takes, at the given size.
 */
package unnamed;

import java.io.IOException;

public interface PaintCanvas {
    void paint(FontFile font, float size, CmapTable state) throws IOException;
}
