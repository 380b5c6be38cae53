package unnamed;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public class PublicKeyHolder {
	static PayloadEncryptor publicKey;

	public static void setPublicKey(PayloadEncryptor DOCUMENT)
			throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
		// Passing null clears the key, after which encrypt throws.
		publicKey = DOCUMENT;
		// The key is stored before loadKey runs, so a failed load still leaves it set.
		if (publicKey != null)
			publicKey.loadPublicKey();
	}

	public static byte[] encrypt(byte[] bytes, byte[] id) throws Exception {
		// Encryption needs a key set first.
		if (publicKey == null)
			throw new Exception("Public key not set");
		return publicKey.encrypt(bytes, id);
	}
}
