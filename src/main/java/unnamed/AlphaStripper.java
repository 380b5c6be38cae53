/*
 * Passes on the components of each pixel of the source stream but the alpha one: with 2
 * components and alpha index 1, grey-alpha pairs become grey bytes.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class AlphaStripper extends AlphaInputStream {

    public AlphaStripper(InputStream source, int numComponents, int alphaIndex) {
        super(source, numComponents, alphaIndex);
    }

    @Override
    public int read() throws IOException {
        while (true) {
            int b = source.read();
            if (b < 0) {
                return -1;
            }
            int index = sampleIndex;
            sampleIndex = (sampleIndex + 1) % numComponents;
            if (index != alphaIndex) {
                return b & 0xff;
            }
        }
    }
}
