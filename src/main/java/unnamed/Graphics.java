/*
 * Drawing output that records a page: start and end bracket the drawing, paths and text are
 * recorded in between, and dispose releases what the recording holds.
 */
package unnamed;

import java.io.IOException;

public interface Graphics {
    void recordPath(PathBuilder path) throws IOException;

    void recordText(TextElement2 text) throws IOException;

    void dispose();

    void end() throws IOException;

    void start();
}
