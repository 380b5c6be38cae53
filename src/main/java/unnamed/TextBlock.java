/*
 * Wraps a byte array whose contents getString returns through decodeUtf16Le.
 */
package unnamed;

public class TextBlock extends ByteArrayBase {

    protected TextBlock(byte[] data) {
        super(data, 1);
    }

    public final String getString() {
        return decodeUtf16Le(data);
    }
}
