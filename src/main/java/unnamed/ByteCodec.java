/*
 * Encodes char, short, int, long, float and double values into the leading bytes of an array, most
 * significant byte first, and decodes them back either from index 0 or from a given offset. Each
 * write checks the array length and throws ArrayIndexOutOfBoundsException when it is too short.
 * Reads do no such check, so a short array fails at the first missing index. Char, float and
 * double go through the short, int and long methods via their raw bit patterns.
 */
package unnamed;

// Big-endian conversions between primitive values and byte arrays
public class ByteCodec extends ByteUtils
{
  public static void writeChar(char value, byte[] buffer)
  {
    writeShort((short)value, buffer);
  }

  public static void writeDouble(double value, byte[] buffer)
  {
    writeLong(Double.doubleToRawLongBits(value), buffer);
  }

  public static void writeFloat(float value, byte[] buffer)
  {
    writeInt(Float.floatToRawIntBits(value), buffer);
  }

  public static void writeLong(long value, byte[] buffer)
  {
    if (buffer.length < 8)
      throw new ArrayIndexOutOfBoundsException("Buffer too small to write long value");
    // Each byte is the value shifted right by a multiple of 8 and masked, so for
    // 0x0102030405060708 buffer[0] gets 0x01 and buffer[7] gets 0x08.
    buffer[7] = (byte)(int)(0xFF & value);
    buffer[6] = (byte)(int)(0xFF & value >> 8);
    buffer[5] = (byte)(int)(0xFF & value >> 16);
    buffer[4] = (byte)(int)(0xFF & value >> 24);
    buffer[3] = (byte)(int)(0xFF & value >> 32);
    buffer[2] = (byte)(int)(0xFF & value >> 40);
    buffer[1] = (byte)(int)(0xFF & value >> 48);
    buffer[0] = (byte)(int)(0xFF & value >> 56);
  }

  public static void writeShort(short value, byte[] buffer)
  {
    if (buffer.length < 2)
      throw new ArrayIndexOutOfBoundsException("Buffer too small to write short value");
    buffer[1] = (byte)(value & 0xFF);
    buffer[0] = (byte)(0xFF & value >> 8);
  }

  public static void writeInt(int value, byte[] buffer)
  {
    if (buffer.length < 4)
      throw new ArrayIndexOutOfBoundsException("Buffer too small to write int value");
    // writeInt(0x12345678) stores 0x12, 0x34, 0x56, 0x78 at indexes 0 to 3, and any bytes past
    // index 3 are left untouched.
    buffer[3] = (byte)(value & 0xFF);
    buffer[2] = (byte)(0xFF & value >> 8);
    buffer[1] = (byte)(0xFF & value >> 16);
    buffer[0] = (byte)(0xFF & value >> 24);
  }

  public static final long readUnsignedInt(byte[] buffer)
  {
    // Each signed byte is promoted and shifted, then masked so its sign extension is dropped;
    // bytes FF FF FF FE give 4294967294 rather than -2.
    return buffer[0] << 24 & 0xFF000000L | buffer[1] << 16 & 0xFF0000 | buffer[2] << 8 & 0xFF00 | buffer[3] & 0xFF;
  }

  public static final int readUnsignedShort(byte[] buffer)
  {
    // Bytes FF FE give 65534, while readShort on the same bytes casts to short and gives -2.
    return buffer[0] << 8 & 0xFF00 | buffer[1] & 0xFF;
  }

  public static final long readLong(byte[] buffer)
  {
    // The top byte is shifted into place as a long, and the mask keeps only bits 56 to 63, so the
    // sign of buffer[0] becomes the sign of the result.
    return (long)buffer[0] << 56 & ~0xFFFFFFFFFFFFFFL | (long)buffer[1] << 48 & 0xFF000000000000L | (long)buffer[2] << 40 & 0xFF0000000000L | (long)buffer[3] << 32 & 0xFF00000000L | buffer[4] << 24 & 0xFF000000L | buffer[5] << 16 & 0xFF0000 | buffer[6] << 8 & 0xFF00 | buffer[7] & 0xFF;
  }

  public static final int readInt(byte[] buffer)
  {
    // The value is built as an unsigned long and then narrowed, so bytes FF FF FF FE come back as
    // -2.
    long l = buffer[0] << 24 & 0xFF000000L | buffer[1] << 16 & 0xFF0000 | buffer[2] << 8 & 0xFF00 | buffer[3] & 0xFF;
    return (int)l;
  }

  public static final short readShort(byte[] buffer)
  {
    int i = buffer[0] << 8 & 0xFF00 | buffer[1] & 0xFF;
    return (short)i;
  }

  public static final char readChar(byte[] buffer)
  {
    return (char)readUnsignedShort(buffer);
  }

  public static float readFloat(byte[] buffer)
  {
    return Float.intBitsToFloat(readInt(buffer));
  }

  public static double readDouble(byte[] buffer)
  {
    return Double.longBitsToDouble(readLong(buffer));
  }

  public static final long readUnsignedIntAt(byte[] buffer, int offset)
  {
    long l = buffer[offset] << 24 & 0xFF000000L;
    return l | buffer[offset + 1] << 16 & 0xFF0000 | buffer[offset + 2] << 8 & 0xFF00 | buffer[offset + 3] & 0xFF;
  }

  public static final int readUnsignedShortAt(byte[] buffer, int offset)
  {
    int high = buffer[offset] << 8 & 0xFF00;
    return buffer[offset + 1] & 0xFF | high;
  }

  public static final long readLongAt(byte[] buffer, int offset)
  {
    long l = (long)buffer[offset] << 56 & ~0xFFFFFFFFFFFFFFL;
    l = l | (long)buffer[offset + 1] << 48 & 0xFF000000000000L;
    l = l | (long)buffer[offset + 2] << 40 & 0xFF0000000000L;
    l = l | (long)buffer[offset + 3] << 32 & 0xFF00000000L;
    l = l | buffer[offset + 4] << 24 & 0xFF000000L;
    return l | buffer[offset + 5] << 16 & 0xFF0000 | buffer[offset + 6] << 8 & 0xFF00 | buffer[offset + 7] & 0xFF;
  }

  public static final int readIntAt(byte[] buffer, int offset)
  {
    long l = buffer[offset] << 24 & 0xFF000000L;
    return (int)(l | buffer[offset + 1] << 16 & 0xFF0000 | buffer[offset + 2] << 8 & 0xFF00 | buffer[offset + 3] & 0xFF);
  }

  public static final short readShortAt(byte[] buffer, int offset)
  {
    int high = buffer[offset] << 8 & 0xFF00;
    return (short)(buffer[offset + 1] & 0xFF | high);
  }

  public static final char readCharAt(byte[] buffer, int offset)
  {
    return (char)readUnsignedShortAt(buffer, offset);
  }
}
