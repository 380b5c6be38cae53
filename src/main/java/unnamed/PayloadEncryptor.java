/*
 * Encrypts data for the print server with a session key sealed by the application's public key;
 * loadPublicKey reads that key once, before the first encrypt. Bootstrap holds the one in use.
 */
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public interface PayloadEncryptor {

    public void loadPublicKey() throws IOException, NoSuchAlgorithmException, InvalidKeySpecException;

    public byte[] encrypt(byte[] data, byte[] encryptedSessionKey) throws GeneralSecurityException;
}
