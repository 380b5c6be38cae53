package unnamed;

/**
 * Builds a fixed 12-byte header starting with the bytes 'G', 'C'
 * and holding a 0xFFFF marker.
 */
class PacketHeaderWriter extends LittleEndianBuffer {

  final StreamWriter owner;

  PacketHeaderWriter(final StreamWriter owner) {
    this.owner = owner;
  }

  /**
   * Offsets 0, 1, 2, 6, 8 and 10 fill all 12 bytes with no gaps: 1 + 1 + 4 + 2 + 2 + 2 = 12.
   */
  public byte[] toBytes() {
    byte[] dst = new byte[12];
    writeByte(dst, 0, 0x47);
    writeByte(dst, 1, 0x43);
    writeInt(dst, 2, 0x06);
    writeShort(dst, 6, 0x00);
    writeShort(dst, 8, 0xffff);
    writeShort(dst, 10, 0);
    return dst;
  }

}
