/*
 * Converts an image stream from one pixel mode and depth to another at a given resolution.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamTranscoder {
    void transcode(InputStream inputStream, Resolution resolution, int inputMode, int inputDepth, OutputStream outputStream, int outputMode, int outputDepth) throws IOException;
}
