/*
 * Streams bytes into a file opened at construction and, through finish, records that file's Uri
 * and a type string on the given SourceDescriptor. The write methods pass through to one
 * FileOutputStream. finish does not close the stream.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class PageCanvas {
    private final Uri uri;
    private final OutputStream stream;
    private final SourceDescriptor result;

    /**
     * FileOutputStream creates or truncates the file and throws FileNotFoundException if it cannot
     * be opened.
     */
    PageCanvas(File file, SourceDescriptor sourceDescriptor) throws FileNotFoundException {
        this.uri = Uri.fromFile(file);
        this.stream = new FileOutputStream(file);
        this.result = sourceDescriptor;
    }

    final void close() {
        OutputStream outputStream = this.stream;
        if (outputStream != null) {
            // An IOException on close is ignored.
            try {
                outputStream.close();
            } catch (IOException unused) {
            }
        }
    }

    public final SourceDescriptor finish() {
        result.setSource(this.uri, FileTypes.typeStringAt(31));
        return result;
    }

    public final void writeByte(byte data) throws IOException {
        // Masking yields 0 to 255, so byte -1 becomes 255.
        stream.write(data & 255);
    }

    public final void flush() throws IOException {
        stream.flush();
    }

    public final void write(byte[] data) {
        try {
            stream.write(data);
        } catch (Throwable th) {
            // Any Throwable, IOException included, is rethrown unchanged though undeclared.
            throw sneakyThrow(th);
        }
    }

    public final void write(byte[] data, int len) throws IOException {
        // Writes the first len bytes of data.
        stream.write(data, 0, len);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
