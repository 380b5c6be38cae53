/*
 * Encodes and decodes Java primitives as big-endian bytes in a byte[], most significant byte
 * first. The write methods fill indexes from 0 and check the array length first. The read methods
 * start either at index 0 or at a position the caller gives, and they rely on the runtime's bounds
 * check. Float, double and char values reuse the integer routines through raw bit conversions and
 * casts, so each write pairs with the read of the same width. All methods are static and keep no
 * state.
 */
package unnamed;

public class BigEndianCodec extends ByteUtils2 {
	/**
	 * Write a char value into a byte[]. Preserves the network byte ordering.
	 * 
	 * @param v
	 *        The char value to put.
	 * @param array
	 *        an allocated byte array
	 */
	public static void writeChar(char v, byte[] array) {
		// The char's 16 bits pass through the short cast unchanged, so a char above 0x7FFF such as
		// 0xFFFF still yields bytes FF FF, and readChar recovers it.
		writeShort((short) v, array);
	}

	/**
	 * Write an double value into a byte[]. Preserves the network byte ordering.
	 * 
	 * @param v
	 *        The double value to put.
	 * @param array
	 *        an allocated byte array
	 */
	public static void writeDouble(double v, byte[] array) {
		// doubleToRawLongBits keeps NaN payload bits as they are rather than collapsing them to
		// one canonical NaN, so readDouble returns the exact same bit pattern.
		writeLong(Double.doubleToRawLongBits(v), array);
	}

	/**
	 * Write an float value into a byte[]. Preserves the network byte ordering.
	 * 
	 * @param v
	 *        The float value to put.
	 * @param array
	 *        an allocated byte array
	 */
	public static void writeFloat(float v, byte[] array) {
		// Raw bits are used, so NaN payloads survive a round trip through readFloat unchanged.
		writeInt(Float.floatToRawIntBits(v), array);
	}

	/**
	 * Write a long value into a byte[]. Preserves the network byte ordering.
	 * 
	 * @param value
	 *        The long value to put.
	 * @param array
	 *        an allocated byte array
	 */
	public static void writeLong(long value, byte[] array) {
		// Only the length is checked, and bytes from index 8 onward are left untouched. A null
		// array fails with NullPointerException when its length is read.
		if (array.length < 8) throw new ArrayIndexOutOfBoundsException("Buffer too small to write long value");
		// The least significant byte lands at index 7 and the most significant at index 0. The
		// arithmetic shift is harmless because the 0xFF mask drops the copied sign bits. Example:
		// 0x0102030405060708L is stored as 01 02 03 04 05 06 07 08.
		array[7] = (byte) (value & 0xFF);
		array[6] = (byte) ((value >> 8) & 0xFF);
		array[5] = (byte) ((value >> 16) & 0xFF);
		array[4] = (byte) ((value >> 24) & 0xFF);
		array[3] = (byte) ((value >> 32) & 0xFF);
		array[2] = (byte) ((value >> 40) & 0xFF);
		array[1] = (byte) ((value >> 48) & 0xFF);
		array[0] = (byte) ((value >> 56) & 0xFF);
	}

	/**
	 * Write a short value into a byte[]. Preserves the network byte ordering.
	 * 
	 * @param value
	 *        The short value to put.
	 * @param array
	 *        an allocated byte array
	 */
	public static void writeShort(short value, byte[] array) {
		// Example: writeShort((short) -2) stores FF FE, and indexes from 2 onward are not touched.
		if (array.length < 2) throw new ArrayIndexOutOfBoundsException("Buffer too small to write short value");
		array[1] = (byte) (value & 0xFF);
		array[0] = (byte) ((value >> 8) & 0xFF);
	}

	/**
	 * Write an int value into a byte[]. Preserves the network byte ordering.
	 * 
	 * @param value
	 *        The int value to put.
	 * @param array
	 *        an allocated byte array
	 */
	public static void writeInt(int value, byte[] array) {
		// Example: 0x12345678 is stored as 12 34 56 78. The array must hold at least 4 bytes, and
		// any bytes beyond that are left alone.
		if (array.length < 4) throw new ArrayIndexOutOfBoundsException("Buffer too small to write int value");
		array[3] = (byte) (value & 0xFF);
		array[2] = (byte) ((value >> 8) & 0xFF);
		array[1] = (byte) ((value >> 16) & 0xFF);
		array[0] = (byte) ((value >> 24) & 0xFF);
	}

	/**
	 * Decodes the initial 4 bytes of the array as an unsigned integer. <br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * 
	 * @return 4 bytes as an unsigned integer.
	 */
	public static final long readUnsignedInt(byte[] buffer) {
		// Each byte is masked after shifting because Java bytes are signed and widen with sign
		// extension. The result is a long, so values above Integer.MAX_VALUE stay positive.
		// Example: FF FF FF FF gives 4294967295, where readInt gives -1. There is no length check,
		// so fewer than 4 bytes throws ArrayIndexOutOfBoundsException.
		return (((long) (buffer[0] << 24)) & 0xFF000000L) | //
				((buffer[1] << 16) & 0x000FF0000) | //
				((buffer[2] << 8) & 0x0000FF00) | //
				((int) buffer[3] & 0x000000FF);
	}

	/**
	 * Decodes the initial 2 bytes of the array as an unsigned short (integer). <br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * 
	 * @return short as an integer (32-bit value).
	 */
	public static final int readUnsignedShort(byte[] buffer) {
		// Example: bytes 80 01 give 32769, while readShort on the same bytes gives -32767.
		return ((buffer[0] << 8) & 0x0000FF00) | (buffer[1] & 0x000000FF);
	}

	/**
	 * Decodes the initial 8 bytes of the array as a long. <br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * 
	 * @return long (64-bit value).
	 */
	public static final long readLong(byte[] buffer) {
		// The first four bytes are widened to long before shifting, because an int shift by 32 or
		// more uses only the low five bits of the count. The last four bytes can be shifted as int
		// and then masked to clear the sign-extended high bits.
		return (((long) buffer[0] << 56) & 0xFF00000000000000L) | //
				(((long) buffer[1] << 48) & 0x00FF000000000000L) | //
				(((long) buffer[2] << 40) & 0x0000FF0000000000L) | //
				(((long) buffer[3] << 32) & 0x000000FF00000000L) | //
				(((long) (buffer[4] << 24)) & 0x00000000FF000000L) | //
				(((long) (buffer[5] << 16)) & 0x0000000000FF0000L) | //
				(((long) (buffer[6] << 8)) & 0x000000000000FF00L) | //
				(((long) buffer[7]) & 0x00000000000000FFL);
	}

	/**
	 * Decodes the initial 4 bytes of the array as an signed int.<br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * 
	 * @return 4 bytes as a signed int.
	 */
	public static final int readInt(byte[] buffer) {
		// The sign of the top byte comes back through the final int cast. Example: 80 00 00 01
		// builds 0x80000001L, which casts to -2147483647.
		return (int) ((((long) buffer[0]) << 24 & 0x0FF000000L) | //
				(buffer[1] << 16) & 0x000FF0000 | //
				(buffer[2] << 8) & 0x0000FF00 | //
				buffer[3] & 0x000000FF);
	}

	/**
	 * Decodes the initial 2 bytes of the array as an signed short. <br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * 
	 * @return short
	 */
	public static final short readShort(byte[] buffer) {
		// The 16 masked bits are truncated to short, so 0x8001 becomes -32767. The masks make each
		// byte contribute only its low eight bits.
		return (short) (((buffer[0] << 8) & 0x0000FF00) | (buffer[1] & 0x000000FF));
	}

	/**
	 * Decodes the initial 2 bytes of the array as an char. <br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * 
	 * @return char
	 */
	public static final char readChar(byte[] buffer) {
		// The unsigned value fits a char exactly, so 0 to 65535 map straight across with no sign
		// handling.
		return (char) readUnsignedShort(buffer);
	}

	/**
	 * Converts the initial 4 bytes of the array to a float. <br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * 
	 * @return float (32-bit value).
	 */
	public static float readFloat(byte[] buffer) {
		// This is the inverse of writeFloat: the same four bytes are reinterpreted as IEEE 754
		// single-precision bits.
		return Float.intBitsToFloat(readInt(buffer));
	}

	/**
	 * Converts the initial 8 bytes of the array to a double. <br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * 
	 * @return double (64-bit value).
	 */
	public static double readDouble(byte[] buffer) {
		// This is the inverse of writeDouble, reading eight bytes from index 0.
		return Double.longBitsToDouble(readLong(buffer));
	}

	/**
	 * Decodes 4 bytes of the array at the specified position as an unsigned integer. <br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * @param pos
	 *        - buffer position
	 * 
	 * @return 4 bytes as an unsigned integer.
	 */
	public static final long readUnsignedIntAt(byte[] buffer, int pos) {
		// pos is a local copy, so the post-increments walk pos, pos+1, pos+2 and pos+3 left to
		// right without changing the caller's variable. The caller must advance its own index by
		// 4. Reading past the end throws ArrayIndexOutOfBoundsException.
		return (((long) (buffer[pos++] << 24)) & 0xFF000000L) | //
				((buffer[pos++] << 16) & 0x000FF0000) | //
				((buffer[pos++] << 8) & 0x0000FF00) | //
				((int) buffer[pos++] & 0x000000FF);
	}

	/**
	 * Decodes 2 bytes of the array at the specified position as an unsigned short (integer). <br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * @param pos
	 *        - buffer position
	 * 
	 * @return short as an integer (32-bit value).
	 */
	public static final int readUnsignedShortAt(byte[] buffer, int pos) {
		// buffer[pos] is the high byte and buffer[pos + 1] the low byte. A caller stepping through
		// a buffer adds 2 afterwards.
		return ((buffer[pos++] << 8) & 0x0000FF00) | (buffer[pos++] & 0x000000FF);
	}

	/**
	 * Decodes 8 bytes of the array at the specified position as a long. <br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * @param pos
	 *        - buffer position
	 * 
	 * @return long (64-bit value).
	 */
	public static final long readLongAt(byte[] buffer, int pos) {
		// Uses the same shifting scheme as readLong, starting at pos and consuming eight bytes
		// through pos + 7.
		return (((long) buffer[pos++] << 56) & 0xFF00000000000000L) | //
				(((long) buffer[pos++] << 48) & 0x00FF000000000000L) | //
				(((long) buffer[pos++] << 40) & 0x0000FF0000000000L) | //
				(((long) buffer[pos++] << 32) & 0x000000FF00000000L) | //
				(((long) (buffer[pos++] << 24)) & 0x00000000FF000000L) | //
				(((long) (buffer[pos++] << 16)) & 0x0000000000FF0000L) | //
				(((long) (buffer[pos++] << 8)) & 0x000000000000FF00L) | //
				(((long) buffer[pos++]) & 0x00000000000000FFL);
	}

	/**
	 * Decodes 4 bytes of the array at the specified position as an signed int.<br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * @param pos
	 *        - buffer position
	 * 
	 * @return 4 bytes as a signed int.
	 */
	public static final int readIntAt(byte[] buffer, int pos) {
		// Works like readInt but starts at pos, so bytes pos through pos + 3 must exist.
		return (int) ((((long) buffer[pos++]) << 24 & 0x0FF000000L) | //
				(buffer[pos++] << 16) & 0x000FF0000 | //
				(buffer[pos++] << 8) & 0x0000FF00 | //
				buffer[pos++] & 0x000000FF);
	}

	/**
	 * Decodes 2 bytes of the array at the specified position as an signed short. <br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * @param pos
	 *        - buffer position
	 * 
	 * @return short
	 */
	public static final short readShortAt(byte[] buffer, int pos) {
		// Signed counterpart of readUnsignedShortAt over bytes pos and pos + 1.
		return (short) (((buffer[pos++] << 8) & 0x0000FF00) | (buffer[pos++] & 0x000000FF));
	}

	/**
	 * Decodes 2 bytes of the array at the specified position as a char. <br/>
	 * Network byte order (big endian).
	 * 
	 * @param buffer
	 *        - byte buffer
	 * @param pos
	 *        - buffer position
	 * 
	 * @return char
	 */
	public static final char readCharAt(byte[] buffer, int pos) {
		// Delegates to readUnsignedShortAt, so the char gets the full 16-bit range.
		return (char) readUnsignedShortAt(buffer, pos);
	}
}
