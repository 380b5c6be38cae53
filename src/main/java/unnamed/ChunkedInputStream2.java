package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Presents a Vector of Atom2 chunks as one continuous byte stream, read through a 512-byte buffer.
 */
public class ChunkedInputStream2 extends InputStream {
    /**
     * Data buffer to accumulate read bytes
     */
    private byte[] buffer;
    /**
     * Position in data chunks
     */
    private int chunkIndex;
    /**
     * Position in current buffer
     */
    private int bufferPos;
    /**
     * Number of bytes in current buffer (can be less than the buffer length)
     */
    private int bufferCount;
    /**
     * Vector of chunks
     */
    private final Vector chunks;

    /**
     * A null vector is rejected at once, which keeps reads from failing later.
     */
    public ChunkedInputStream2(final Vector chunks) {
        super();
        if (chunks == null)
            throw new IllegalArgumentException("Null data chunks not allowed");
        this.chunks = chunks;

        this.buffer = new byte[512];
        this.bufferCount = 0;
        this.bufferPos = 0;
    }

    /**
     * Move data from the data chunks to the buffer
     *
     * @throws java.io.IOException
     */
    private void fillBuffer() throws IOException {
        bufferPos = 0;
        bufferCount = 0;

        // The loop goes on until a chunk yields bytes or the chunks run out. A chunk read that
        // returns 0 moves on to the next chunk.
        while (chunkIndex < chunks.size() && bufferPos >= bufferCount) {
            Atom2 chunk = (Atom2) chunks.elementAt(chunkIndex);
            try {
                bufferCount = chunk.read(buffer);
            } catch (DocumentException e) {
                // A chunk read failure is turned into an IOException to fit the InputStream
                // contract.
                throw new IOException("Missing chunk data");
            }
            if (bufferCount == 0)
                chunkIndex++;
        }
    }

    /**
     * Read a octet from the data
     */
    @Override
    public int read() throws IOException {
        if (bufferPos >= bufferCount)
            fillBuffer();
        // The mask returns bytes as 0..255 so that -1 stays free to mean end of stream.
        return (bufferPos >= bufferCount) ? -1 : buffer[bufferPos++] & 0xFF;
    }

}
