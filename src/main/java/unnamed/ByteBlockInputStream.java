package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

class ByteBlockInputStream extends InputStream {
    ByteArrayInputStream byteStream;
    final PngImageReader owner;

    /**
     * Reads exactly length bytes up front; on failure the error is logged and byteStream stays
     * empty, so read() then gives the end of the data.
     */
    public ByteBlockInputStream(PngImageReader notifier, int length, DataInputStream in) {

        owner = notifier;
        byte[] buffer = new byte[length];

        try {
            in.readFully(buffer);
            byteStream = new ByteArrayInputStream(buffer);

        } catch (IOException e) {
            Logger.getLogger(PngImageReader.class.getName()).log(Level.SEVERE, null, e);
            byteStream = new ByteArrayInputStream(new byte[0]);
        }

    }

    @Override
    public int read() {
        return byteStream.read();
    }
}
