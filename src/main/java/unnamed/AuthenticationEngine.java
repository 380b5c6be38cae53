/*
 * Declares a persistable authentication scheme: its protocol identifier, key derivation from a
 * user name, and digest and MAC computation and verification over a byte range.
 */
package unnamed;

public interface AuthenticationEngine extends Persistable {
    AuthInfo getProtocolOid();

    boolean verifyDigest(byte[] key, byte[] message, int offset, int length, ByteSlice buffer);

    byte[] deriveKey(UserName userName, byte[] key);

    boolean verifyMac(byte[] key, byte[] message, int offset, int length, ByteSlice buffer);

    byte[] computeDigest(byte[] data, int length, int offset);

    int getDigestLength();
}
