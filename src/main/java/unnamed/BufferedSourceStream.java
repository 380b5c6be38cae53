/*
 * Adapts a ByteReader to InputStream by reading the reader in blocks into a fixed buffer and
 * handing out single bytes from that buffer. The source is moved to its start when wrapped, and
 * again by rewind, which also drops any buffered bytes. Reader errors are logged and reported as
 * end of stream, never thrown.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Class BufferedSourceStream is a buffered InputStream reading from a ByteReader.
 */
public class BufferedSourceStream extends InputStream {
    private final byte[] data;
    private ByteReader source;
    /** Set instead of source when a DataStream is wrapped. */
    private DataStream stream;
    private int bufLen;
    private int bufPos;

    /**
     * Constructor for wrapping a ByteReader into an InputStream.
     *
     * @param aSource Source object to construct stream from
     * @param aBufSize Size of internal buffer for data, will be defaulted if <= 0
     */
    public BufferedSourceStream(ByteReader aSource, int aBufSize) {
        // A buffer size of 0 or less falls back to 512 bytes.
        if (aSource == null)
            throw new IllegalArgumentException(
                    "Source stream must not be null");
        // Instantiate reading buffer
        if (aBufSize <= 0)
            data = new byte[512];
        else
            data = new byte[aBufSize];
        // Enforce reset ...
        try {
            // A failed seek is only logged; construction still succeeds and reading starts
            // wherever the source stands.
            aSource.seekTo(0L, 0);
        } catch (TableIndexException e) {
            Log.logThrowable(e);
        }
        source = aSource;
    }

    /**
     * Wraps a DataStream the same way: moved to its start, read in blocks.
     */
    public BufferedSourceStream(DataStream aSource, int aBufSize) {
        if (aSource == null)
            throw new IllegalArgumentException(
                    "Source stream must not be null");
        data = new byte[aBufSize <= 0 ? 512 : aBufSize];
        stream = aSource;
        seekStart();
    }

    private void seekStart() {
        try {
            stream.seek(0L, 0);
        } catch (FormatException2 e) {
            Log.logThrowable(e);
        }
    }

    /**
     * Drops the buffered data and moves the source back to its start.
     */
    public void rewind() {
        // Setting both counters to zero makes the next read refill from the source's new position.
        bufPos = bufLen = 0;
        if (stream != null) {
            seekStart();
            return;
        }
        try {
            source.seekTo(0L, 0);
        } catch (TableIndexException e) {
            Log.logThrowable(e);
        }
    }

    @Override
    public int read() throws IOException {
        try {
            // Refill internal buffer
            if (bufPos >= bufLen) {
                // bufLen becomes the count readFully reports. If that count is 0, the check below
                // fails and read returns -1.
                bufLen = stream != null ? Math.max(stream.read(data), 0) : source.readFully(data);
                bufPos = 0;
            }
            // Check if data is available
            if (bufPos < bufLen)
                return ((int) data[bufPos++]) & 0xff; // unsigned byte value
        } catch (TableIndexException ex) {
            // A TableIndexException ends up as -1, so callers cannot tell an error from a normal
            // end of data.
            Log.logThrowable(ex);
        }
        // Everything failed, there's no data available.
        return -1;
    }
}
