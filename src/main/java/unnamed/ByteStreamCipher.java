package unnamed;

/**
 * An abstract class that transforms a stream of bytes with a running 16-bit key.
 */
public abstract class ByteStreamCipher {
	
	/**
	 * The current state of the running algorithm
	 */
	protected int key;
	
	/**
	 * Transforms one byte with the running key and updates the key
	 *
	 * @param cipherByte byte to transform
	 * @return byte transformed byte
	 */
	public byte decryptByte(byte cipherByte) {
		//convert byte to int for easier manipulation
		int c1 = BinaryUtils.toUnsignedInt(cipherByte);

		//result is the high byte of the key XOR the input byte
		int decryptCode = c1 ^ key >> 8;

		//key becomes (key + result) * 52845 + 22719, kept to 16 bits
		key = (key + decryptCode) * 52845 + 22719 & 0xffff;

		//conver to byte
		return (byte) decryptCode;
	}
}
