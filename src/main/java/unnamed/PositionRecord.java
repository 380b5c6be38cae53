/*
 * Serializes a rectangle into a ten-byte record: two zero bytes, then x, negated y, width and
 * height as shorts at offsets 2, 4, 6 and 8.
 */
package unnamed;

class PositionRecord extends BaseBlock
{
  final RecordContext recordContext;
  private int xPos;
  private int yPos;
  private int width;
  private int height;

  public PositionRecord(final RecordContext recordContext, final Rectangle rectangle)
  {
    super();
    this.recordContext = recordContext;
    this.xPos = (int)rectangle.x;
    // Y is stored negated, so a rectangle at y 120 is written as -120; the int casts drop
    // fractional parts.
    this.yPos = (int)(-rectangle.y);
    this.width = (int)rectangle.width;
    this.height = (int)rectangle.height;
  }

  public byte[] toBytes()
  {
    final byte[] data = new byte[10];
    writeByte(data, 0, 0);
    writeByte(data, 1, 0);
    writeShort(data, 2, this.xPos);
    writeShort(data, 4, this.yPos);
    writeShort(data, 6, this.width);
    writeShort(data, 8, this.height);
    return data;
  }
}
