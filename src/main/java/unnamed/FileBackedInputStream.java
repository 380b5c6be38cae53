/*
 * Reads a file by path as an input stream that can be opened again from the start: open() gets a
 * connection, rejects a missing file with IOException, then takes its stream and resets the
 * position; close() also closes the connection and clears it, and length() asks that connection
 * for the size.
 */
package unnamed;

import java.io.IOException;

public class FileBackedInputStream extends BaseInputStream {
    private FileResource file;
    private final String path;

    public FileBackedInputStream(final String path) throws IOException {
        this.path = path;
        this.open();
        // Cached only after open() succeeds, because length() needs a live connection.
        this.length = this.length();
    }

    @Override
    protected void reopen() {
        try {
            this.close();
            this.open();
        } catch (IOException ex) {
            Logger2.logException(ex);
        }
    }

    public final long length() {
        long result = 0L;
        try {
            // keeps the IOException handler legal when the size lookup declares none
            if (false) {
                throw (IOException) null;
            }
            final long fileLength = this.file.length();
            // A size of -1 is treated as unknown and leaves the result at 0.
            if (fileLength != -1L) {
                result = fileLength;
            }
        } catch (IOException ex) {
            Logger2.logException(ex);
        }
        return result;
    }

    @Override
    public void close() {
        try {
            super.close();
            if (this.file != null) {
                this.file.close();
                this.file = null;
            }
        } catch (IOException ex) {
            Logger2.logException(ex);
        }
    }

    @Override
    public void open() throws IOException {
        this.position = 0L;
        this.file = new FileStreamConnection(this.path, 1);
        if (!this.file.exists()) {
            // Released before throwing, so a failed open keeps no connection.
            this.file.close();
            this.file = null;
            throw new IOException();
        }
        this.stream = this.file.openInputStream();
    }
}
