/*
 * Collects single bytes in a 4048-byte buffer and hands them to a ByteSink in chunks. Array writes
 * first flush any pending bytes, so output order is kept, and then go straight to the sink.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class BufferedSinkOutputStream extends OutputStream {
    
    private final byte[] buf = new byte[4048];
    private final ByteSink sink;
    
    private int count = 0;
    
    public BufferedSinkOutputStream(ByteSink sink) {
        super();
        this.sink = sink;
    }
    
    @Override
    public void flush() {
        if (this.count > 0) {
            try {
                // Only the filled prefix is passed on. If the sink throws, the error is logged and
                // the buffered bytes are still discarded.
                this.sink.write(this.buf, this.count);
            } catch (IOException ex) {
                Logger2.logException(ex);
            }
            this.count = 0;
        }
    }

    @Override
    public void close() {
        this.flush();
    }

    @Override
    public void write(int b) {
        this.buf[this.count] = (byte)b;
        this.count++;
        if (this.count == this.buf.length) {
            // A full buffer is passed whole, so no count is needed.
            this.sink.write(this.buf);
            this.count = 0;
        }
    }

    @Override
    public void write(byte[] b) {
        this.flush();
        this.sink.write(b);
    }
    
}
