package unnamed;

import android.graphics.Color;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads three bytes per pixel in R, G, B order into an opaque colour.
 */
class RgbStreamReader
        extends ScanlineReader {
    RgbStreamReader(InputStream inputStream) {
        super(inputStream, 3);
    }

    final int readPixel() throws IOException {
        // At end of stream read() returns -1, which is reported as an EOFException.
        final int r = input.read();
        final int g = input.read();
        final int b = input.read();
        if ((r | g | b) < 0) {
            throw new EOFException();
        }
        return Color.rgb(r, g, b);
    }
}
