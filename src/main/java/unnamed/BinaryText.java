/*
 * Registry data of type 2 (REG_EXPAND_SZ): UTF-16LE text that may name environment variables.
 */
package unnamed;

public class BinaryText extends ByteArrayBase {

    public BinaryText(byte[] data) {
        super(data, 2);
    }
}
