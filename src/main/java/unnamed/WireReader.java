/*
 * Reads bytes from an array through a moving position, with bounds-checked fixed-width reads, raw
 * copies, strings and a mark/reset pair. Its static helpers encode a dotted name as
 * length-prefixed labels ending in a zero byte. They also decode such names, following two-byte
 * back pointers into earlier data. All reads share the position field, so their order follows the
 * layout of the data.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class WireReader
{
  /**
   * This is the position saved by mark(), to which reset adds an offset.
   */
  int mark;
  byte[] data;
  int position;

  public WireReader(byte[] data, int position)
  {
    this.data = data;
    this.position = position;
  }

  /**
   * Each dot-separated label becomes a length byte followed by its UTF-8 bytes, and a zero byte
   * ends the name. "a.bc" gives 1 'a' 2 'b' 'c' 0.
   */
  static final byte[] encodeName(String name)
    throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    EndianDataWriter writer = new EndianDataWriter(out, false);
    // split drops trailing empty labels, so "a." encodes the same as "a".
    String[] labels = name.split("\\.");
    int count = labels.length;
    int j = 0;
    while (true)
    {
      if (j < count)
      {
        String label = labels[j];
        byte[] bytes = label.getBytes("utf-8");
        writer.writeByte(bytes.length);
        writer.write(bytes);
        j++;
        continue;
      }
      writer.writeByte(0);
      return out.toByteArray();
    }
  }

  private static String readLabel(WireReader reader, int length)
    throws UnsupportedEncodingException
  {
    return new String(reader.readBytes(length), "utf-8");
  }

  static final String readName(WireReader reader)
    throws IOException
  {
    StringBuffer buffer = new StringBuffer();
    // Labels are read until a zero length byte; a length byte with both high bits set starts a
    // two-byte pointer instead.
    int i = reader.readUnsignedByte();
    while (i != 0)
    {
      // two high bits set: a pointer to a name stored earlier in the data
      if ((i & 0xC0) == 192)
      {
        // The low 6 bits and the next byte form a 14-bit offset; the bytes 0xC0 0x0C give 12.
        int j = i & 0x3F;
        int k = reader.readUnsignedByte();
        int m = j << 8 | k;
        // The target must lie before the pointer's own two bytes, otherwise IOException is thrown.
        if (m >= reader.position - 2)
          throw new IOException();
        // The jump uses a new reader, so the caller's reader stays just after the pointer, and the
        // name ends at the first zero byte reached in the pointed-to data.
        reader = new WireReader(reader.data, m);
        i = reader.readUnsignedByte();
        continue;
      }
      buffer.append(readLabel(reader, i));
      i = reader.readUnsignedByte();
      // A dot goes only between labels, never after the last one.
      if (i > 0)
        buffer.append(".");
    }
    return buffer.toString();
  }

  public long readUint32()
    throws EOFException
  {
    // Each fixed-width read checks the bounds first and throws EOFException without moving
    // position.
    if (this.position + 4 > this.data.length)
      throw new EOFException();
    long l = ByteCodec.readUnsignedIntAt(this.data, this.position);
    this.position += 4;
    return l;
  }

  public int readUint16()
    throws EOFException
  {
    if (this.position + 2 > this.data.length)
      throw new EOFException();
    int i = ByteCodec.readUnsignedShortAt(this.data, this.position);
    this.position += 2;
    return i;
  }

  public int readUnsignedByte()
    throws EOFException
  {
    if (this.position + 1 > this.data.length)
      throw new EOFException();
    return ByteUtils2.unsignedByteToShort(this.data[(this.position++)]);
  }

  public int readShort()
    throws EOFException
  {
    if (this.position + 2 > this.data.length)
      throw new EOFException();
    short s = ByteCodec.readShortAt(this.data, this.position);
    this.position += 2;
    return s;
  }

  public void copyTo(byte[] target)
    throws EOFException
  {
    // If fewer bytes remain than the target holds, this throws before copying anything.
    int i = Math.min(target.length, this.data.length - this.position);
    if (i < target.length)
      throw new EOFException();
    System.arraycopy(this.data, this.position, target, 0, i);
    this.position = (i + this.position);
  }

  public byte[] readBytes(int length)
  {
    byte[] bytes = new byte[length];
    // Unlike copyTo, this copies whatever remains and leaves the rest of the array zero, with no
    // exception.
    int i = Math.min(bytes.length, this.data.length - this.position);
    System.arraycopy(this.data, this.position, bytes, 0, i);
    this.position = (i + this.position);
    return bytes;
  }

  public void reset(int offset)
  {
    // With no earlier mark(), the mark is 0, so the offset acts as an absolute position.
    this.position = (this.mark + offset);
  }

  public void mark()
  {
    this.mark = this.position;
  }

  public String readString(int length, String charsetName)
  {
    String result;
    try
    {
      // String's constructor throws IndexOutOfBoundsException if length runs past the data.
      result = new String(this.data, this.position, length, charsetName);
    }
    catch (UnsupportedEncodingException e)
    {
      Logger2.logException(e);
      result = null;
    }
    // Position advances by length even when the charset is unsupported and null is returned.
    this.position = (length + this.position);
    return result;
  }

  public int readInt()
    throws EOFException
  {
    if (this.position + 4 > this.data.length)
      throw new EOFException();
    int i = ByteCodec.readIntAt(this.data, this.position);
    this.position += 4;
    return i;
  }
}
