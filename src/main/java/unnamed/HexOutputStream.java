/*
 * Writes bytes as uppercase hexadecimal text, two characters per byte, buffered one line at a
 * time. Multi-byte values go out high byte first. Text reaches the wrapped stream only when a full
 * line is emitted or flush is called.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;

public class HexOutputStream {
  protected int lineLength = 0;
  protected final OutputStream outStream;
  private static final byte[] HEX_DIGITS =
    { '0', '1', '2', '3', '4', '5', '6', '7', '8',
      '9', 'A','B', 'C', 'D', 'E', 'F' };

  public HexOutputStream(OutputStream out) {
    outStream = out;
  }

  private void writeRaw(byte[] b,int length) throws IOException {
    int i = 0;
    while (i < length ) {
      writeByte(b[i++]);
    }
  }

  public void resetLineLength() {
    lineLength = 0;
  }

  public void writeShort(int values) throws IOException {
    writeByte((byte)(values >> 8));
    writeByte((byte)values);
  }

  public void writeInt(long values) throws IOException {
    // Only the low 32 bits of the long are written, high byte first; 0x01020304 becomes the text
    // 01020304.
    writeByte((byte)(int)(values >> 24));
    writeByte((byte)(int)(values >> 16));
    writeByte((byte)(int)(values >> 8));
    writeByte((byte)(int)values);
  }

  public void writeFromStream(DataStream stream, int count) throws IOException {

    // A short read throws EOFException before any byte is written.
    byte[] b = stream.readBytes(count);
    if (b.length < count) {
      throw new EOFException();
    }
    writeRaw(b, count);
  }

  public void writeBytes(byte[] values, int length) throws IOException {
    int i = 0;
    while (i < length ) {
      writeByte(values[i++]);
    }
  }

  public void writeInts(int[] values, int length) throws IOException {
    // length counts bytes, and only whole ints are written: length 10 writes 2 ints, which is 8
    // bytes or 16 characters.
    int count = length/4;
    int i = 0;
    while(i<count) {
      writeInt(values[i++]);
    }
  }

  private byte[] buffer = new byte[256];
  private int bufferCount = 0;

  public void writeByte(byte v) throws IOException {
    // The line is emitted lazily. Once 250 characters are pending, the next byte first appends a
    // newline and writes the whole buffer out.
    if (lineLength >= 250) {
      buffer[bufferCount++] = 0x0a;  //newLine
      outStream.write(buffer, 0, bufferCount);
      bufferCount = 0;
      lineLength=0;
    }
    // v >> 4 sign-extends a negative byte, and the 0x0f mask keeps only the high nibble, so 0xF3
    // becomes 'F' then '3'.
    buffer[bufferCount++] = HEX_DIGITS[(v >> 4) & 0x0f];
    buffer[bufferCount++] = HEX_DIGITS[v & 0x0f];
    lineLength+=2;
  }

  /**
   * flush does not flush the wrapped stream and keeps lineLength, so the next newline still comes
   * at the 250-character mark.
   */
  public void flush() throws IOException {
    if (bufferCount > 0) {
      outStream.write(buffer, 0, bufferCount);
    }
    bufferCount = 0;
  }
}
