/*
 * Parses a record of nine little-endian unsigned 32-bit fields after passing the bytes and 5 to
 * the Codec constructor. The fields are a creation time, five string indexes, length, compressed
 * length and data offset. The index fields are turned into text through the inherited getString
 * each time a getter is called.
 */
package unnamed;

public class StringTableRecord3 extends Codec {
  private final long creationTime;
  private final int nameIndex;
  private final int valueIndex;
  private final int firstIndex;
  private final int secondIndex;
  private final int thirdIndex;
  private final long length;
  private final long compressedLength;
  private final long dataOffset;
  
  protected StringTableRecord3(byte[] bleed) {
    super(bleed, 5);
    // Each read takes the next position from nextOffset, so the field order here must match the
    // record layout; swapping two lines swaps their values.
    this.creationTime = LittleEndianCodec.readUnsignedIntAt(bleed, this.nextOffset());
    // Indexes are narrowed from unsigned 32-bit to int, so values above Integer.MAX_VALUE become
    // negative, e.g. 0xFFFFFFFF reads as -1.
    this.nameIndex = ((int)(LittleEndianCodec.readUnsignedIntAt(bleed, this.nextOffset())));
    this.valueIndex = ((int)(LittleEndianCodec.readUnsignedIntAt(bleed, this.nextOffset())));
    this.firstIndex = ((int)(LittleEndianCodec.readUnsignedIntAt(bleed, this.nextOffset())));
    this.secondIndex = ((int)(LittleEndianCodec.readUnsignedIntAt(bleed, this.nextOffset())));
    this.thirdIndex = ((int)(LittleEndianCodec.readUnsignedIntAt(bleed, this.nextOffset())));
    // Sizes and the offset stay long, keeping their full unsigned range.
    this.length = LittleEndianCodec.readUnsignedIntAt(bleed, this.nextOffset());
    this.compressedLength = LittleEndianCodec.readUnsignedIntAt(bleed, this.nextOffset());
    this.dataOffset = LittleEndianCodec.readUnsignedIntAt(bleed, this.nextOffset());
  }
  
  public final String getValue() {
    return this.getString(this.valueIndex);
  }
  
  public final String getFirstString() {
    return this.getString(this.firstIndex);
  }
  
  public final String getSecondString() {
    return this.getString(this.secondIndex);
  }
  
  public final String getThirdString() {
    return this.getString(this.thirdIndex);
  }
  
  public long getLength() {
    return this.length;
  }
  
  public long getCompressedLength() {
    return this.compressedLength;
  }
  
  public long getDataOffset() {
    return this.dataOffset;
  }
  
  public final String getName() {
    return this.getString(this.nameIndex);
  }
  
  public final long getCreationTime() {
    return this.creationTime;
  }
}
