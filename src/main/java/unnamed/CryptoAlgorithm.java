/*
 * The security manager of an encrypted document read through a ColorSpace evaluator: it gives
 * the document key of its security handler and decrypts the strings of each object with it.
 */
package unnamed;

public class CryptoAlgorithm {
    private final EncryptionFilter handler;

    public CryptoAlgorithm(EncryptionFilter handler) {
        this.handler = handler;
    }

    public byte[] getSecret() {
        return handler.getKey();
    }

    public byte[] getInitVector() {
        return handler.getKey();
    }

    private static IntPair toPair(CellRef2 ref) {
        return new IntPair(ref.getRow(), ref.getCol());
    }

    public byte[] transform(CellRef2 ref, byte[] key, byte[] data) {
        return handler.decodeBytes(toPair(ref), key, data);
    }

    public byte[] decrypt(CellRef2 ref, byte[] key, byte[] data) {
        return handler.decodeBytes(toPair(ref), key, data);
    }
}
