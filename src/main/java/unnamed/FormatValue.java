/*
 * The security manager of an encrypted document read through a ContextStore: it gives the
 * document key of its security handler and decrypts the strings of each object with it.
 */
package unnamed;

public class FormatValue {
    private final EncryptionFilter handler;

    public FormatValue(EncryptionFilter handler) {
        this.handler = handler;
    }

    public byte[] getKey() {
        return handler.getKey();
    }

    public byte[] getKeyBytes() {
        return handler.getKey();
    }

    public byte[] transform(IntPair ref, byte[] key, byte[] data) {
        return handler.decodeBytes(ref, key, data);
    }
}
