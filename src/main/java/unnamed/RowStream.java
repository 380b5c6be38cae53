/*
 * Serves an image as a byte stream: first the header bytes from ImageDecoder.createBmpHeader, then
 * pixel rows decoded on demand. Each row is decoded into one reused buffer by source.decodePixels
 * just before its first byte is needed. The stream length is the header length plus bytesPerRow
 * times height. Both read methods share the offset and row cursor, so calls to them can be mixed.
 */
package unnamed;

import java.io.InputStream;

class RowStream extends InputStream
{
  /**
   * This buffer holds one decoded row and is allocated when the first pixel byte is reached.
   */
  private byte[] rowBuffer = null;
  /**
   * Once this is set, read(byte[]) returns -1 at once.
   */
  private boolean endReached = false;
  /**
   * This counts the bytes of the whole stream, header plus rows, returned so far.
   */
  private int offset = 0;
  /**
   * This is the next index within rowBuffer; reaching bytesPerRow makes the next read decode a new
   * row.
   */
  private int rowPos = 0;
  private final ImageLayout geometry;
  private final byte[] headerBytes;
  private final ImageDecoder source;
  final ImageDecoder owner;

  public RowStream(ImageDecoder owner, ImageLayout geometry, ImageDecoder source)
  {
    this.owner = owner;
    this.geometry = geometry;
    this.source = source;
    this.headerBytes = ImageDecoder.createBmpHeader(geometry);
  }

  @Override
  public int read()
  {
    byte b;
    if (this.offset < this.headerBytes.length)
    {
      b = this.headerBytes[this.offset];
    }
    else
    {
      // Example: a 10-byte header with 12-byte rows and 2 rows ends at offset 34.
      if (this.offset >= this.headerBytes.length + this.geometry.bytesPerRow * this.geometry.height)
      {
        this.endReached = true;
        return -1;
      }
      // The row buffer is created only when offset equals the header length exactly, which both
      // read methods pass through.
      if (this.offset == this.headerBytes.length)
      {
        this.rowPos = 0;
        this.rowBuffer = new byte[this.geometry.bytesPerRow];
      }
      if (this.rowPos == this.geometry.bytesPerRow)
        this.rowPos = 0;
      // decodePixels is given the width in pixels, not bytesPerRow.
      if (this.rowPos == 0)
        this.source.decodePixels(this.rowBuffer, this.geometry.width);
      b = this.rowBuffer[this.rowPos++];
    }
    this.offset = (1 + this.offset);
    // Masking returns 0 to 255, so a 0xFF byte is not taken for end of stream (-1).
    return b & 0xFF;
  }

  @Override
  public int read(byte[] buffer)
  {
    int i = 0;
    int j = buffer.length;
    int k;
    if (this.endReached)
    {
      i = -1;
    }
    else
    {
      if (this.offset < this.headerBytes.length)
      {
        k = Math.min(this.headerBytes.length - this.offset, j);
        System.arraycopy(this.headerBytes, this.offset, buffer, 0, k);
        this.offset = (k + this.offset);
        j -= k;
        i += k;
      }
      // At most one row segment is copied per call, so a call can return fewer bytes than asked
      // before the end.
      if (j > 0)
      {
        if (this.offset >= this.headerBytes.length + this.geometry.bytesPerRow * this.geometry.height)
        {
          this.endReached = true;
          i = -1;
        }
        else
        {
          if (this.offset == this.headerBytes.length)
          {
            this.rowPos = 0;
            this.rowBuffer = new byte[this.geometry.bytesPerRow];
          }
          if (this.rowPos == this.geometry.bytesPerRow)
            this.rowPos = 0;
          if (this.rowPos == 0)
            this.source.decodePixels(this.rowBuffer, this.geometry.width);
          // k is the offset within the current row. Example: header 10, bytesPerRow 12 and offset
          // 25 give k = 3, so at most 9 bytes are copied.
          k = (this.offset - this.headerBytes.length) % this.geometry.bytesPerRow;
          int m = Math.min(j, this.geometry.bytesPerRow - k);
          // The row bytes land after any header bytes already copied in this call, at index i.
          System.arraycopy(this.rowBuffer, k, buffer, i, m);
          this.offset = (m + this.offset);
          i += m;
          this.rowPos = (m + this.rowPos);
        }
      }
    }
    return i;
  }
}
