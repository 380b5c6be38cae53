/*
 * Adapts an OutputStream to a Painter, forwarding each write as one writeHex call with a buffer, a
 * byte count and a flag. Writes pass false and close passes count 0 with true. Single-byte writes
 * and close log a ParseException2 and carry on; the array write logs it and rethrows it as
 * UncheckedIOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

class WriterStream extends OutputStream {

    final PatternImage owner;
    /**
     * One-byte buffer reused by every write(int) call, and passed by close with count 0.
     */
    byte[] data = new byte[1];
    Painter sink = null;

    public WriterStream(PatternImage patternImage, Painter outputStream) {
        super();
        owner = patternImage;
        sink = outputStream;
    }

    @Override
    public void close() {
        try {
            sink.writeHex(data, 0, true);
        } catch (ParseException2 ex) {
            Logger.getLogger(PatternImage.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void write(int i) {
        // The cast keeps the low 8 bits, e.g. 0x1FF is stored as 0xFF.
        data[0] = (byte)i;
        try {
            sink.writeHex(data, 1, false);
        } catch (ParseException2 ex) {
            Logger.getLogger(PatternImage.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    @Override
    public void write(byte[] pBuffer, int pOffset, int pLength) {
        // A zero or negative length sends nothing to the sink.
        if (pLength > 0) {
            // the sink always reads from the start of the buffer
            if (pOffset > 0) {
                // Offset 4 and length 3 copy bytes 4 to 6 into a new array at indexes 0 to 2.
                pBuffer = Arrays.copyOfRange(pBuffer, pOffset, pOffset + pLength);
            }
            try {
                sink.writeHex(pBuffer, pLength, false);
            } catch (ParseException2 ex) {
                Logger.getLogger(PatternImage.class.getName()).log(Level.SEVERE, null, ex);
                throw new UncheckedIOException(new IOException(ex));
            }
        }
    }

}
