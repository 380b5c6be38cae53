/*
 * Reads exactly length bytes from the source up front and serves them back one byte at a time.
 * Data larger than the threshold is copied into a FileFacade temporary file, and anything smaller
 * is kept in a byte array. read delegates to whichever copy was made. close releases the copy, and
 * finalize calls close as a fallback.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * InputStream with buffering to file if size exceeds threshold
 */
public class ThresholdInputStream extends InputStream {
    private InputStream delegate;
    /**
     * A value of -1 means no temporary file is held. Any other value is the FileFacade handle that
     * close deletes.
     */
    private int tempFileHandle = -1;

    /**
     * Constructor for binary stream reader
     * @param source data stream
     * @param length data length
     * @param threshold threshold at which to buffer data on file
     * @throws IOException if writing or reading fails
     */
    public ThresholdInputStream(InputStream source, int length, int threshold) throws IOException {
        if (source == null) throw new IllegalArgumentException("Source stream cannot be null");
        if (threshold < 0) throw new IllegalArgumentException("Minimum file size must be >= 0");
        // The comparison is strict, so with a threshold of 1024 a length of 1024 stays in memory
        // and a length of 1025 goes to a file.
        if (length > threshold) {
            tempFileHandle = FileFacade.availableSpace();
            if (tempFileHandle == -1) {
                throw new IOException("Failed to create temporary file");
            }
            OutputStream sink = FileFacade.openOutput(tempFileHandle);
            int chunkSize = 512;
            byte[] buffer = new byte[chunkSize];
            do {
                // The copy runs in 512-byte chunks, with the last chunk trimmed to what remains.
                // For example, a length of 1300 is copied as 512, 512 and 276.
                if (chunkSize > length) // check for end or buffer margin
                    chunkSize = length;
                int read = source.read(buffer, 0, chunkSize);
                // A read that reaches end of stream before length bytes have been copied is treated
                // as an error.
                if (read <= 0)
                    throw new IOException("Data fetch too short");
                sink.write(buffer, 0, read);
                length -= read;
            } while (length > 0);
            sink.close();
            delegate = FileFacade.openInput(tempFileHandle);
        } else if (length > 0) {
            byte[] buffer = new byte[length];
            int read = source.read(buffer, 0, length);
            if (read != length)
                throw new IOException("Data fetch too short");
            delegate = new ByteArrayInputStream(buffer);
        }
    }

    /**
     * Close stream
     */
    @Override
    public void close() {

        // After close, delegate is null, so later reads return -1. A second call does nothing.
        if (tempFileHandle != -1) {
            IoUtils.closeQuietly(delegate);
            FileFacade.delete(tempFileHandle);
            tempFileHandle = -1;
            delegate = null;
        } else if (delegate != null) {
            try {
                delegate.close();
                delegate = null;
            } catch (IOException e) {
                Log.logThrowable(e);
            }
        }
    }

    @Override
    protected void finalize() {
        close();
    }

    /**
     * Read data from the stream.
     * @return {@code int} next byte or -1 in case of {@code EOF}
     * @throws IOException if data cannot be accessed
     */
    @Override
    public int read() throws IOException {
        // A null delegate, whether from empty input or after close, reads as end of stream.
        return delegate == null ? -1 : delegate.read();
    }
}
