/*
 * Exposes a fixed-length window of a DataStream, starting at startOffset, as an InputStream that
 * returns -1 once length bytes have been read. Only the first read seeks, so later reads depend on
 * the shared DataStream's position staying where the previous read left it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class RangeInputStream extends InputStream
{
    private final int length;
    private final DataStream file;
    private final long startOffset;
    private int bytesRead;
    
    public RangeInputStream(final int length, final DataStream file, final long startOffset) {
        this.length = length;
        this.file = file;
        this.startOffset = startOffset;
        this.bytesRead = 0;
    }
    
    @Override
    public int read() throws IOException {
        try {
            // Seeking happens only at the window start, including right after reset.
            if (this.bytesRead == 0) {
                this.file.seek(this.startOffset, 0);
            }
            int byte1;
            if (this.bytesRead < this.length) {
                ++this.bytesRead;
                byte1 = (this.file.readByte() & 0xFF);
            }
            else {
                byte1 = -1;
            }
            return byte1;
        }
        catch (FormatException2 ex) {
            // Stream-specific read failures surface as an IOException with no message or cause.
            throw new IOException();
        }
        catch (DataFormatException ex2) {
            throw new IOException();
        }
    }
    
    @Override
    public void reset() {
        this.bytesRead = 0;
    }
}
