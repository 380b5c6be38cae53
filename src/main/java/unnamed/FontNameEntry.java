package unnamed;

/**
 * Reads five little-endian unsigned int values from a byte array and casts each to int. Two of
 * them are offsets that getString resolves into the name and family strings.
 */
public class FontNameEntry extends Codec {
  private final int nameOffset;
  private final int familyOffset;
  private final int attributesValue;
  private final int extraValue;
  private final int reserved;

  protected FontNameEntry(byte[] data) {
    super(data, 5);
    // Each value is read at the offset nextOffset returns, so reordering these lines changes which
    // value lands in which field.
    nameOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
    familyOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
    attributesValue = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
    extraValue = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
    reserved = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
  }

  public final String getName() {
    return getString(nameOffset);
  }

  public int getExtra() {
    return extraValue;
  }

  public int getAttributes() {
    return attributesValue;
  }

  public final String getFamilyName() {
    return getString(familyOffset);
  }
}
