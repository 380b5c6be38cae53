/*
 * Base class for input streams that read multi-component data from a wrapped source stream with
 * one component marked as alpha. The constructor checks its arguments and stores them, and starts
 * the bit position and bit count at zero for subclasses to use while reading. Closing this stream
 * closes the wrapped source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class ComponentAlphaInputStream
    extends InputStream
{
    protected final InputStream ds;
    protected final int numComponents;
    protected final int alphaIndex;
    protected int bitPos;
    protected int bitCount;

// ----------------------------------------------------------- Constructors

    protected ComponentAlphaInputStream(InputStream src, int nc, int ai) {
        if (src == null) {
            throw new IllegalArgumentException("Source Stream must not be null");
        }
        // At least two components are needed, and the alpha index must point to one of them: with
        // 4 components it must be 0 to 3.
        if (nc <= 1) {
            throw new IllegalArgumentException("Component count must be > 1");
        }
        if ((ai<0) || (ai >= nc)) {
            throw new IllegalArgumentException("Alpha index out of range");
        }
        this.ds = src;
        this.numComponents = nc;
        this.alphaIndex = ai;
        this.bitPos = 0;
        this.bitCount = 0;
    }

// --------------------------------------------------------- Public Methods

    @Override
    public void close() throws IOException {
        this.ds.close();
    }

}
