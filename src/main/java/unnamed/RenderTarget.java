/*
 * Receives a page's drawing as it is rasterized or recorded: started, given shapes and text runs,
 * ended and disposed.
 */
package unnamed;

import java.io.IOException;

public interface RenderTarget {
    void start();

    void clip(ClipStream shape) throws IOException;

    void render(TextRunItem item) throws IOException;

    void end() throws IOException;

    void dispose();
}
