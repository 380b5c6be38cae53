/*
 * Receives a page's drawing as it is played back or recorded: started, given paints and clips, ended and disposed.
 */
package unnamed;

import java.io.IOException;

public interface RenderTarget {
    void start();

    void end() throws IOException;

    void dispose();
}
