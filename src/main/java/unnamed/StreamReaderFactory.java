/*
 * Builds readers by first loading an entire input stream into a byte array. The encoding-aware
 * variant wraps the bytes with the given encoding name, and the plain variant wraps them in a
 * ByteDrawingNode.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamReaderFactory implements DocumentReader {

    private static String encodingName = TextUtils2.DEFAULT_CHARSET.name();

    /**
     * Reads 2048-byte chunks until read returns -1, keeping the whole content in memory; the
     * stream is left open for the caller to close.
     */
    private static byte[] readAll(final InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new IllegalArgumentException("Input stream may not be null");
        }
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int nRead;
        final byte[] data = new byte[2048];

        while ((nRead = inputStream.read(data)) != -1) {
            buffer.write(data, 0, nRead);
        }

        return buffer.toByteArray();
    }


    @Override
    public ReaderProvider readWithEncoding(final InputStream inputStream, final String encodingName) throws IOException {
        return new ByteArrayResource(readAll(inputStream),
                             encodingName);
    }

    @Override
    public AbstractDrawingNode readDocument(final InputStream inputStream) throws IOException {
        return new ByteDrawingNode(readAll(inputStream));
    }
}
