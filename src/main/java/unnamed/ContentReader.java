/*
 * Reads the contents of a PackagePart: its zip entry, or its pieces one after another.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;

public class ContentReader extends InputStream {
    private final PackagePart part;
    private int piece;
    private InputStream current;

    public ContentReader(PackagePart part) throws IOException {
        this.part = part;
        this.current = open(0);
    }

    private InputStream open(int i) throws IOException {
        int count = part.getPieceCount();
        if (count != 0 && i >= count) {
            return null;
        }
        ZipEntry entry = part.getPieceEntry(i);
        return entry == null ? null : part.getContainer().getInputStream(entry);
    }

    /**
     * Moves on to the next piece; false when there is none.
     */
    private boolean nextPiece() throws IOException {
        current.close();
        current = part.getPieceCount() == 0 ? null : open(++piece);
        return current != null;
    }

    @Override
    public int read() throws IOException {
        while (current != null) {
            int b = current.read();
            if (b >= 0) {
                return b;
            }
            nextPiece();
        }
        return -1;
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        while (current != null) {
            int n = current.read(buf, off, len);
            if (n > 0) {
                return n;
            }
            if (n < 0) {
                nextPiece();
            }
        }
        return -1;
    }

    @Override
    public int available() throws IOException {
        return current == null ? 0 : current.available();
    }

    @Override
    public void close() throws IOException {
        if (current != null) {
            current.close();
            current = null;
        }
    }
}
