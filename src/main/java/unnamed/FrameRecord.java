package unnamed;

import java.io.IOException;

/**
 * Writes a frame header with the rectangle in two unit scales, followed by padded data.
 */
public class FrameRecord
  extends SizedStruct
{
  private static final byte[] signature = { 32, 69, 77, 70 };
  private long bytes;
  private byte[] data;
  private int firstValue;
  private int secondValue;
  private long scaledWidth;
  private long scaledHeight;
  private long offset;
  private final ChunkHeader2 rect;
  private final ChunkHeader2 scaledRect;
  private int version;
  private final OffsetPair extent;
  private final OffsetPair scaledExtent;
  private int mode;

  public FrameRecord()
  {
    // Mode starts at 0 and setFrame raises it to 1; mode indexes widthLevels to select the header
    // size.
    super(1);
    this.rect = new ChunkHeader2();
    this.scaledRect = new ChunkHeader2();
    this.version = 1;
    this.extent = new OffsetPair();
    this.scaledExtent = new OffsetPair();
    this.mode = 0;
  }

  public void setOffset(long offset)
  {
    this.offset = offset;
  }

  public void setData(byte[] data) {
    this.data = data;
  }

  public void setFrame(EntryInfo frame, int horizontalDpi, int verticalDpi) {
    this.extent.setFirstOffset(frame.getRight());
    this.extent.setSecondOffset(frame.getBottom());

    this.rect.setLeft(frame.getLeft());
    this.rect.setTop(frame.getTop());
    this.rect.setRight(frame.getRight());
    this.rect.setBottom(frame.getBottom());

    // The scaled rectangle uses factor 100, the extent 1 and the width and height 1000, all
    // converted per axis DPI.
    this.scaledRect.setLeft(UnitConverter.convertMillimetres(frame.getLeft(), horizontalDpi, 100.0F));
    this.scaledRect.setTop(UnitConverter.convertMillimetres(frame.getTop(), verticalDpi, 100.0F));
    this.scaledRect.setRight(UnitConverter.convertMillimetres(frame.getRight(), horizontalDpi, 100.0F));
    this.scaledRect.setBottom(UnitConverter.convertMillimetres(frame.getBottom(), verticalDpi, 100.0F));

    this.scaledExtent.setFirstOffset(UnitConverter.convertMillimetres(frame.getRight(), horizontalDpi, 1.0F));
    this.scaledExtent.setSecondOffset(UnitConverter.convertMillimetres(frame.getBottom(), verticalDpi, 1.0F));

    this.scaledWidth = UnitConverter.convertMillimetres(frame.getRight(), horizontalDpi, 1000.0F);
    this.scaledHeight = UnitConverter.convertMillimetres(frame.getBottom(), verticalDpi, 1000.0F);
    this.mode = 1;
  }

  @Override
  public void writeBody(EndianDataWriter writer)
    throws IOException
  {
    this.rect.writeTo(writer);
    this.scaledRect.writeTo(writer);
    writer.write(signature);
    writer.writeLongAsInt(65536L);
    writer.writeLongAsInt(this.bytes);
    writer.writeLongAsInt(this.offset);
    writer.writeShort(this.version);
    writer.writeShort(0);
    // Count of 16-bit units in data; an odd trailing byte is not counted.
    writer.writeInt(this.data.length / 2);
    // Header size for the current mode plus the padding that precedes the data.
    writer.writeInt(WidthTable.widthLevels[this.mode] + BinaryUtils.paddingTo4(this.data.length));
    writer.writeLongAsInt(0L);
    this.extent.writeTo(writer);
    this.scaledExtent.writeTo(writer);

    if (this.mode > 0) {
      writer.writeInt(this.firstValue);
      writer.writeLongAsInt(0L);
      writer.writeInt(this.secondValue);
    }

    // Mode is at most 1 through the shown setters, so these fields are only written if mode is set
    // higher.
    if (this.mode > 1) {
      writer.writeLongAsInt(this.scaledWidth);
      writer.writeLongAsInt(this.scaledHeight);
    }

    // Padding is written before the data, matching the size reported in the header.
    int paddingLength = BinaryUtils.paddingTo4(this.data.length);
    while (paddingLength > 0) {
      writer.writeByte(0);
      paddingLength--;
    }

    writer.write(this.data);
  }

  @Override
  public long getSize() {
    long size = WidthTable.widthLevels[this.mode];
    // With empty data there is no padding either, so only the header size is returned.
    if (this.data.length == 0) {
      return size;
    }
    return size + this.data.length + BinaryUtils.paddingTo4(this.data.length);
  }

  public void setVersion(int version) {
    this.version = version;
  }

  public void setBytes(long bytes) {
    this.bytes = bytes;
  }
}
