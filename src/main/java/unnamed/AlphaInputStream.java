package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class AlphaInputStream extends InputStream {

    /**
     * Reference to the stream from which the alpha channel bytes should be read.
     */
    protected final InputStream source;

    /**
     * The total number of components per pixel in the source stream. At a minimum this value must
     * be two.
     */
    protected final int numComponents;

    /**
     * The zero-based index of the alpha component in each pixel.
     */
    protected final int alphaIndex;

    /**
     * The current index in the component list.
     */
    protected int sampleIndex;

    /**
     * The current number of pending components.
     */
    protected int pendingCount;

    /**
     * Creates a instance of AlphaInputStream, storing a reference to the source input stream, and
     * setting the component count and alpha index.
     */
    protected AlphaInputStream(InputStream source, int numComponents, int alphaIndex) {
        if (source == null) {
            throw new IllegalArgumentException("Source Stream must not be null");
        }
        // At least two components are required. For four components the alpha index must be 0 to
        // 3.
        if (numComponents <= 1) {
            throw new IllegalArgumentException("Component count must be > 1");
        }
        if (alphaIndex < 0 || alphaIndex >= numComponents) {
            throw new IllegalArgumentException("Alpha index out of range");
        }

        this.source = source;
        this.numComponents = numComponents;
        this.alphaIndex = alphaIndex;
        this.sampleIndex = 0;
        this.pendingCount = 0;
    }

    /**
     * Wrapper method for source close.
     */
    @Override
    public void close() throws IOException {
        // Closing this stream closes the source as well.
        source.close();
    }
}
