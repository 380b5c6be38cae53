/*
 * Collects written bytes in a spill buffer and, on flush or close, copies them into the target
 * part's source, creating that source from the bytes while it is still null. Flush then starts a
 * fresh buffer so each batch is committed on its own.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class CommitOutputStream extends OutputStream {

    private SpillOutputStream buffer;
    private StreamBackedPart target;

    public CommitOutputStream(StreamBackedPart target) {
        this.target = target;
        buffer = new SpillOutputStream();
    }

    private void apply() throws IOException {
        // Flushing first makes sure every written byte is visible to the input stream read next.
        buffer.flush();
        InputStream is = buffer.getInputStream();
        if (target.source != null) {
            target.source.readFrom(is);
        } else {
            target.source = new ThresholdOutputStream(is);
        }
        is.close();
    }

    public void close() throws IOException {
        apply();
        buffer.close();
    }

    public void flush() throws IOException {
        apply();
        buffer.close();
        buffer = new SpillOutputStream();
    }

    public void write(int b) throws IOException {
        buffer.write(b);
    }

    public void write(byte[] b) throws IOException {
        buffer.write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        buffer.write(b, off, len);
    }
}
