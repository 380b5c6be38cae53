/*
 * Copies exactly dataLength bytes from a source stream into a private copy and then serves reads
 * from it. Lengths above maxVisible go to a temp file from FileStore and smaller positive lengths
 * go to a byte array. A length of zero leaves no copy, so read returns -1 at once. close releases
 * the copy, and finalize calls close as a fallback.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TempFileInputStream extends InputStream {
    private InputStream delegate;
    private int tempId = -1;

    public TempFileInputStream(InputStream input, int dataLength, int maxVisible) throws IOException {
        if (input == null) {
            throw new IllegalArgumentException("Source stream cannot be null");
        }
        // A negative maxVisible is rejected with IllegalArgumentException before anything is read.
        if (maxVisible >= 0) {
            byte[] buffer;
            int remaining = dataLength;
            // Lengths equal to maxVisible stay in memory: with maxVisible 1000, 1000 bytes use an
            // array and 1001 bytes use a temp file.
            if (remaining > maxVisible) {
                this.tempId = FileStore.newTempFile();
                if (this.tempId != -1) {
                    OutputStream output = FileStore.openOutput(this.tempId);
                    int chunkSize = 512;
                    buffer = new byte[512];
                    try {
                        try {
                            do {
                                // The last chunk is cut down to what is left, so 1200 bytes are
                                // copied as 512, 512 and 176.
                                if (chunkSize > remaining) {
                                    chunkSize = remaining;
                                }
                                // Reads repeat until the whole chunk is filled. Reaching the end of
                                // the source before that counts as an error.
                                int bytesRead = 0;
                                while (bytesRead < chunkSize) {
                                    int n = input.read(buffer, bytesRead, chunkSize - bytesRead);
                                    if (n < 0) {
                                        break;
                                    }
                                    bytesRead += n;
                                }
                                if (bytesRead != chunkSize) {
                                    throw new IOException("Data fetch too short");
                                }
                                output.write(buffer, 0, bytesRead);
                                remaining -= bytesRead;
                            } while (remaining > 0);
                        } finally {
                            output.close();
                        }
                    } catch (IOException e) {
                        // A failed copy deletes the temp file and resets tempId before rethrowing,
                        // so close has nothing left to release.
                        FileStore.delete(this.tempId);
                        this.tempId = -1;
                        throw e;
                    }
                    this.delegate = FileStore.openInput(this.tempId);
                    return;
                }
                // Reached only when FileStore gives -1 for a new temp file.
                throw new IOException("Failed to create temporary file");
            } else if (remaining > 0) {
                buffer = new byte[remaining];
                if (input.read(buffer, 0, remaining) == remaining) {
                    this.delegate = new ByteArrayInputStream(buffer);
                } else {
                    throw new IOException("Data fetch too short");
                }
            }
        } else {
            throw new IllegalArgumentException("Minimum file size must be >= 0");
        }
    }

    @Override
    public void close() {
        // For a temp file the delegate stream is closed and the FileStore entry is deleted.
        // close can be called more than once.
        if (this.tempId != -1) {
            StreamUtil.closeQuietly(this.delegate);
            FileStore.delete(this.tempId);
            this.tempId = -1;
            this.delegate = null;
        } else if (this.delegate != null) {
            try {
                this.delegate.close();
                this.delegate = null;
            } catch (IOException e) {
                Logger2.logException(e);
            }
        }
    }

    @Override
    protected void finalize() {
        close();
    }

    @Override
    public int read() throws IOException {
        // Only the single-byte read is overridden, so bulk reads go through InputStream's default,
        // which calls this once per byte. With no copy, every read reports end of stream.
        return this.delegate == null ? -1 : this.delegate.read();
    }
}
