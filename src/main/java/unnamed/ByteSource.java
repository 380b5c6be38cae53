/*
 * A source of bytes kept in a file, named by its path; it is opened as a stream for each read.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteSource {
    protected String path;

    public ByteSource() {
    }

    public ByteSource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public InputStream openStream() throws IOException {
        if (path == null) {
            throw new IOException("The source has no data");
        }
        return new FileInputStream(path);
    }
}
