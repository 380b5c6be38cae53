/*
 * Keeps one shared PayloadEncryptor in a static field and passes encryption to it. setPublicKey
 * must be given a non-null encryptor before encrypt is called; otherwise encrypt throws.
 */
package unnamed;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public class Bootstrap {
    static PayloadEncryptor publicKey;

    public static void setPublicKey(PayloadEncryptor cipherKey) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        // The field is assigned before loadPublicKey runs, so if loading fails the new encryptor
        // is still stored.
        publicKey = cipherKey;
        if (publicKey != null) {
            publicKey.loadPublicKey();
        }
    }

    public static byte[] encrypt(byte[] plain, byte[] label) throws Exception {
        if (publicKey != null) {
            return publicKey.encrypt(plain, label);
        }
        throw new Exception("Public key not set");
    }
}
