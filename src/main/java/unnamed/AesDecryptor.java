/*
 * Turns a hex string into bytes and decrypts them with a key the caller supplies, returning the
 * plaintext as a String. decryptString runs hexToBytes and then decrypt. decrypt gets its cipher
 * name from XorRotateCipher.decodeBytes applied to algorithmKey.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
	private static final byte[] algorithmKey = { 0x11, 0x52, 0x2b };
	private static final byte[] encodedValue = { 0, 58, 58, 44, 58, 27, 99, 18 };

	/**
	 * The byte array is the raw key material and the string is hex ciphertext. new String decodes
	 * the plaintext with the platform default charset, and cipher failures propagate as the
	 * declared exceptions.
	 */
	public static String decryptString(byte[] paramArrayOfByte, String paramString)
			throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		byte[] arrayOfByte = hexToBytes(paramString);
		arrayOfByte = decrypt(paramArrayOfByte, arrayOfByte);
		return new String(arrayOfByte);
	}

	private static byte[] decrypt(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2)
			throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SecretKeySpec localSecretKeySpec = new SecretKeySpec(paramArrayOfByte1, decodeAlgorithmName(algorithmKey));
		Cipher localCipher = Cipher.getInstance(decodeAlgorithmName(algorithmKey));
		// Mode 2 is Cipher.DECRYPT_MODE. The same decoded name is used for both the key spec and
		// the cipher instance.
		localCipher.init(2, localSecretKeySpec);
		return localCipher.doFinal(paramArrayOfByte2);
	}

	public static byte[] hexToBytes(String paramString) {
		// Each byte takes two hex digits, so an odd trailing digit is dropped. For example, "0aff"
		// gives 0x0a and then 255, which byteValue narrows to -1. A non-hex pair throws
		// NumberFormatException.
		byte[] arrayOfByte = new byte[paramString.length() / 2];
		for (int i = 0; i < arrayOfByte.length; i++)
			arrayOfByte[i] = Integer.valueOf(paramString.substring(i * 2, i * 2 + 2), 16).byteValue();
		return arrayOfByte;
	}

	private static String decodeAlgorithmName(byte[] paramArrayOfByte) {
		return XorRotateCipher.decodeBytes(paramArrayOfByte);
	}
}
