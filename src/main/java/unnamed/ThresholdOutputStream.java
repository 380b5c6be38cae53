package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps written bytes in memory up to 8192 bytes, then moves them into an SpoolOutputStream and
 * writes all later bytes there.
 */
public final class ThresholdOutputStream extends OutputStream {
    SpoolOutputStream backingStream;
    /**
     * The output stream to hold data until the in-memory limit is reached
     */
    ByteArrayOutputStream memoryStream;
    private int count;
    private byte[] copyBuffer;

    {
        memoryStream = new ByteArrayOutputStream(8192);
    }

    public ThresholdOutputStream() {

    }

    public ThresholdOutputStream(InputStream source) throws IOException {
        readFrom(source);
    }

    /**
     * Moves the buffered bytes into a new SpoolOutputStream and drops the memory buffer; once
     * memoryStream is null this does nothing, so the switch happens only once.
     */
    private void spillToBacking() throws IOException {
        if (memoryStream != null) {
            memoryStream.flush();
            memoryStream.close();
            byte[] array = memoryStream.toByteArray();
            memoryStream = null;
            backingStream = new SpoolOutputStream();
            backingStream.write(array);
        }
    }

    public void close() {
        count = 0;
        try {
            if (backingStream != null) {
                backingStream.close();
            }

            if (memoryStream != null) {
                memoryStream.close();
            }
        } catch (IOException e) {
            Log.logException(e);
        }
    }

    public void flush() {
        try {
            if (memoryStream != null) {
                memoryStream.flush();
            } else if (backingStream != null) {
                backingStream.flush();
            }
        } catch (IOException e) {
            Log.logException(e);
        }
    }

    public void readFrom(InputStream source) throws IOException {
        if (source == null) {
            throw new IllegalArgumentException();
        }
        if (copyBuffer == null) {
            copyBuffer = new byte[1024];
        }
        int read;
        // Stops on a read of 0 as well as at end of stream (-1).
        while ((read = source.read(copyBuffer)) > 0) {
            write(copyBuffer, 0, read);
        }
    }

    /**
     * Flushes first; in-memory data is returned as a copy, so later writes do not appear in the
     * returned stream.
     */
    public InputStream getInputStream() {
        flush();
        InputStream result = null;
        if (memoryStream != null) {
            result = new ByteArrayInputStream(memoryStream.toByteArray());
        } else if (backingStream != null) {
            result = new ManagedInputStream(backingStream.copyToFile());
        }

        return result;
    }

    public void write(int b) throws IOException {
        // count holds the total bytes written so far, so the 8193rd byte triggers the spill.
        if (count + 1 > 8192) {
            spillToBacking();
        }
        if (memoryStream != null) {
            memoryStream.write(b);
        } else if (backingStream != null) {
            backingStream.write(b);
        } else {
            throw new IOException("Not wrapping a stream");
        }
        ++count;
    }

    public void write(byte[] bytes)
            throws IOException {
        write(bytes, 0, bytes.length);
    }

    public void write(byte[] bytes, int offset, int length) throws IOException {
        // The check uses the running total plus this write, so 8000 buffered bytes and a 500-byte
        // write spill before the write and all 8500 bytes end up in the backing stream.
        if (count + length > 8192) {
            spillToBacking();
        }
        if (memoryStream != null) {
            memoryStream.write(bytes, offset, length);
        } else if (backingStream != null) {
            backingStream.write(bytes, offset, length);
        } else {
            throw new IOException("Not wrapping a stream");
        }
        count += length;
    }
}
