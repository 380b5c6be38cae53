/*
 * Marks a slice of a shared byte array by offset and length; the default constructor leaves the
 * array null.
 */
package unnamed;

public class ByteSegment
{

  public ByteSegment() {
    this.pageBytes = null;
    this.offset = 0;
    this.length = 0;
  }
  
  public ByteSegment(byte pageBytes[], int offset, int length) {
    this.pageBytes = pageBytes;
    this.offset = offset;
    this.length = length;
  }
  
  public byte pageBytes[];
  public int offset;

  public int length;
}
