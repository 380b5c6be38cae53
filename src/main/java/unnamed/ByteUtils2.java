/*
 * Turns bytes into text one char per byte and stops at the first zero, so {65, 66, 0, 67} gives
 * "AB". The unsigned conversion maps -1 to 255 and -128 to 128.
 */
package unnamed;

public abstract class ByteUtils2 {

	public static final String bytesToString(byte[] bytes) {

		StringBuffer buf = new StringBuffer(bytes.length);
		char c;

		for (int i = 0; i < bytes.length; i++) {
			c = (char) bytes[i];
			if (c == 0) {
				break;
			}
			else {
				buf.append(c);
			}
		}

		return buf.toString();
	}

	public static final short unsignedByteToShort(byte b) {
		// negative bytes get 256 added to give their unsigned value
		return (short) ((short) b < 0x00 ? (short) b + 256 : (short) b);
	}
}
