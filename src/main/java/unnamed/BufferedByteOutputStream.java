/*
 * Gathers single bytes in a 4048-byte array and passes them to an OutputStreamHolder in blocks.
 * Array writes first flush any pending bytes, so the sink gets the bytes in the order they were
 * written.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Buffered stream for output
 */
public class BufferedByteOutputStream extends OutputStream {
    private final byte[] buf = new byte[4048];
    private final OutputStreamHolder sink;
    private int count = 0;

    /**
     * Constructor
     * @param output byte sink
     */
    public BufferedByteOutputStream(OutputStreamHolder output) {
        this.sink = output;
    }

    /**
     * Flush buffer
     */
    @Override
    public void flush() {
        if (count > 0) {
            try {
                // Only the first count bytes are valid. An IOException is logged rather than
                // thrown, and the buffered bytes are dropped because count is reset either way.
                sink.write(buf, count);
            } catch (IOException e) {
                Log.logThrowable(e);
            }
            count = 0;
        }
    }

    /**
     * Add data to buffer, writes buffer if full
     * @param b byte to put in stream
     */
    @Override
    public void write(int b) {
        buf[count] = (byte)b;
        ++count;
        // When the buffer fills, the whole array is handed over at once. For example, the 4048th
        // single byte triggers the write.
        if (count == buf.length) {
            sink.write(buf);
            count = 0;
        }
    }

    /**
     * write directly
     * @param bytes bytes to write
     */
    @Override
    public void write(byte[] bytes) {
        // Pending single bytes must go out before the array, or they would arrive after it.
        flush();
        sink.write(bytes);
    }
}
