/*
 * Contract with two ways to read a document from a stream, one taking an extra string.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface DocumentReader {
    ReaderProvider readWithEncoding(InputStream inputStream, String str) throws IOException;

    AbstractDrawingNode readDocument(InputStream inputStream) throws IOException;
}
