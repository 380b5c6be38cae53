/*
 * Wraps a byte array as a ByteArrayBase, always passing the constant 11 to the base.
 */
package unnamed;

/**
 * Array of bytes of fixed size
 */
public class SizedByteBlock extends ByteArrayBase {
    protected SizedByteBlock(byte[] buf) {
        super(buf, 11);
    }
}
