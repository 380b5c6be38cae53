/*
 * Holds a fixed-layout record header and moves it to and from a stream. write and read handle the
 * fields in the same order: major, minor, type, flags, four reserved bytes, length, checksum and
 * timestamp. writeLength and writeFlags instead patch values into an already built byte array.
 */
package unnamed;

import java.io.IOException;

public class RecordHeader2 {
    private static byte[] DEFAULT_PREFIX = new byte[]{16, 0, 0, 0};
    private int length;
    private int checksum;
    private short major = 5;
    private short minor = 0;
    private final byte[] reserved = new byte[4];
    private short type;
    private short flags;
    private long timestamp;

    RecordHeader2() {
    }

    public RecordHeader2(int type, long timestamp) {
        this.type = (short)type;
        // Flags start at 3, with both bit one and bit two set.
        this.flags = 3;
        // The prefix is copied into this header's own array, so changing reserved never alters
        // DEFAULT_PREFIX.
        System.arraycopy(DEFAULT_PREFIX, 0, this.reserved, 0, DEFAULT_PREFIX.length);
        this.timestamp = timestamp;
    }

    public int getLength() {
        return this.length;
    }

    // Stores the record length little-endian at bytes 8 and 9.
    public void writeLength(byte[] record) {
        this.length = record.length;
        // For example, a 300-byte record stores 0x2C at byte 8 and 0x01 at byte 9; lengths above
        // 65535 lose their high bits.
        record[8] = (byte)(this.length & 0xff);
        record[9] = (byte)(this.length >> 8 & 0xff);
    }

    public void writeFlags(byte[] record) {
        record[3] = (byte)(this.flags & 0xff);
    }

    public void setChecksum(int checksum) {
        this.checksum = checksum;
    }

    public void setFlag(int flag) {
        this.flags = (short)(this.flags | flag);
    }

    public void clearFlag(int flag) {
        // With flags at 3, clearFlag(1) leaves 2, so isBitOneSet turns false and isBitTwoSet stays
        // true.
        this.flags = (short)(this.flags & ~flag);
    }

    public void write(DataWriter writer) throws IOException {
        writer.writeByte(this.major);
        writer.writeByte(this.minor);
        writer.writeByte(this.type);
        writer.writeByte(this.flags);
        writer.write(this.reserved);
        writer.writeShort(this.length);
        writer.writeShort(this.checksum);
        writer.writeUnsignedInt(this.timestamp);
    }

    public void read(DataReader reader) throws IOException {
        this.major = (short)reader.readByte();
        this.minor = (short)reader.readByte();
        this.type = (short)reader.readByte();
        this.flags = (short)reader.readByte();
        reader.read(this.reserved);
        this.length = reader.readShort();
        // Masking keeps checksum within 0..65535 and timestamp within 0..4294967295, so both are
        // read as unsigned values.
        this.checksum = reader.readShort() & 0xffff;
        this.timestamp = (long)reader.readInt() & 0xffffffffL;
    }

    public short getType() {
        return this.type;
    }

    public int getChecksum() {
        return this.checksum;
    }

    public boolean isBitOneSet() {
        return (this.flags & 1) > 0;
    }

    public boolean isBitTwoSet() {
        return (this.flags & 2) > 0;
    }
}
