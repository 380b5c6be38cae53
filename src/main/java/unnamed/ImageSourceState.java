/*
 * Mutable state holder for an image source: dimensions, output stream, closed flag and a handle id
 * that starts at -1.
 */
package unnamed;

import java.io.OutputStream;

class ImageSourceState {
    public ImageSourceState() {
        this.srcWidth = 1;
        this.closed = false;
        this.output = null;
        this.handleId = -1;
    }

    public int srcWidth = 1;

    public int srcHeight;

    public OutputStream output;

    public boolean closed;

    int handleId;
}
