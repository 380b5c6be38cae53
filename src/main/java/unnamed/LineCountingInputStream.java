/*
 * Wraps an input stream and counts newline bytes as they pass, so getLineNumber gives the
 * one-based line of the next unread byte.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LineCountingInputStream extends FilterInputStream implements LineLocator {
    private int lineNumber;

    public LineCountingInputStream(InputStream inputStream) {
        super(inputStream);
        this.lineNumber = 1;
    }

    @Override
    public int getLineNumber() {
        return this.lineNumber;
    }

    @Override
    public int read() throws IOException {
        int rval = this.in.read();
        // Only byte 10 advances the count; end of stream returns -1, and a lone carriage return is
        // not counted.
        if (rval == 10) {
            this.lineNumber++;
        }
        return rval;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int numRead = this.in.read(b, off, len);
        int x = off;
        // Only the bytes actually read are scanned; when numRead is -1 the loop body never runs.
        while (x < off + numRead) {
            if (b[x] == 10) {
                this.lineNumber++;
            }
            x++;
        }
        return numRead;
    }
}
