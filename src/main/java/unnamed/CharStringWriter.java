/*
 * Encodes CharString operators and integers as bytes, either straight into a given OutputStream or
 * into a buffer that grows as needed. Callers interleave writeNumber and writeOperator. count
 * tracks bytes in both modes, and getBytes copies the buffer only when no stream was given.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

class CharStringWriter
{
  final FontContext owner;  ///< FontContext

  private int count;        ///< bytes written

  private byte [] buffer;   ///< buffer to keep the bytes in
  private int capacity;     ///< capacity of buffer if used
  private OutputStream out; ///< output stream if we write directly
  private int format;       ///< number format (2 enables 3-byte short integers)

  /**
   * Construct a new CharString writer.  We can write to an existing
   * output stream directly or save the bytes.  In the latter case,
   * getBytes() returns the byte array.
   *
   * @param own FontContext
   * @param format format number; 2 enables the 3-byte short integer form
   * @param out an existing output stream or null for a new buffer
   */
  public CharStringWriter(FontContext own, int format, OutputStream out)
  {
    owner = own;
    count = 0;
    this.format = format;
    
    // The buffer exists only when no stream is given, starting at 16 bytes.
    if (out == null)
    {
      capacity = 16;
      buffer = new byte[capacity];
    }
    else
      this.out = out;
  }
  
  /**
   * Append one byte to the buffer.
   *
   * @param c the byte
   */
  private void append(byte c) throws IOException
  {
    if (out != null)
      out.write(c);
    else
    {
      // Doubles when full, 16 then 32 then 64, copying the old bytes before storing the new one.
      if (count == capacity)
      {
        capacity *= 2;
        byte [] newbuf = new byte[capacity];
        System.arraycopy(buffer, 0, newbuf, 0, buffer.length);
        buffer = newbuf;
      }
      buffer[count] = c;
    }
    // Counted in both modes, so length() also reports bytes sent to the stream.
    count++;
  }

  /**
   * Get the buffer byte array.
   * @return the buffer byte array, or null if writing to a stream or empty
   */
  public byte [] getBytes()
  {
    // Returns null rather than an empty array when nothing was written or a stream is in use.
    byte [] ret = null;
    if (out == null && count > 0)
    {
      ret = new byte[count];
      System.arraycopy(buffer, 0, ret, 0, ret.length);
    }
    return ret;
  }

  /**
   * Get the number of bytes written.
   * @return byte count
   */
  public int length()
  {
    return count;
  }

  /**
   * Write an operator to the CharString; escaped operators (12 x) are
   * preceded by the escape byte 12.
   *
   * @param op Operator number
   */
  public void writeOperator(int op)
    throws IOException
  {
    // The escape sits in the high byte: op 0x0C05 writes 12 then 5, while an op below 256 writes
    // one byte.
    if (op >> 8 == 12)
      append((byte) 12);
    append((byte) op);
  }

  /**
   * Write a number to the buffer.  The number format depends on the
   * CharString type.
   *
   * @param num the number
   */
  public void writeNumber(int num)
    throws IOException
  {
    // One byte offset by 139: 0 becomes 139, -107 becomes 32, 107 becomes 246.
    if (num >= -107 && num <= 107)
      append((byte) (num + 139));
    else if (num >= 108 && num <= 1131)
    {
      // Example: 1000 becomes 892, so the bytes are (892 >> 8) + 247 = 250, then the low byte 124.
      num -= 108;
      append((byte) ((num >> 8) + 247));
      append((byte) num);
    }
    else if (num >= -1131 && num <= -108)
    {
      // Example: -1000 becomes 892, so the bytes are 3 + 251 = 254, then 124.
      num = -num - 108;
      append((byte) ((num >> 8) + 251));
      append((byte) num);
    }
    else if (num >= -32768 && num <= 32767 && format == 2)
    {
      // Used only when format is 2: the byte 28, then the high and low bytes, so 2000 writes 28,
      // 7, 208.
      append((byte) 28);
      append((byte) (num >> 8));
      append((byte) num);
    }
    else
    {
      byte a = (byte) (num >> 24);
      byte b = (byte) (num >> 16);
      byte c = (byte) (num >> 8);
      byte d = (byte) num;
      // Any other value is written as 255 followed by its four bytes, most significant first.
      append((byte) 255);
      append(a);
      append(b);
      append(c);
      append(d);
    }
  }
}
