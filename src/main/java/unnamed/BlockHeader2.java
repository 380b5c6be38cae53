/*
 * Holds a fixed-layout block header of version, type, flags, a 4-byte signature, data length, data
 * offset and timestamp. write and read move these fields to and from a stream in the same order.
 * writeLength and writeFlags patch values into an already serialized header array.
 */
package unnamed;

import java.io.IOException;

public class BlockHeader2 {
    private short majorVersion;
    private short minorVersion;
    private short type;
    private short flags;
    private final byte[] signature;
    private static byte[] defaultSignature = new byte[]{16, 0, 0, 0};
    private int dataLength;
    private int dataOffset;
    private long timestamp;

    /**
     * Leaves type, flags and the signature bytes zero, ready for read to fill them.
     */
    BlockHeader2() {
        this.majorVersion = 5;
        this.minorVersion = 0;
        this.signature = new byte[4];
    }

    public BlockHeader2(int type, long timestamp) {
        this.majorVersion = 5;
        this.minorVersion = 0;
        this.signature = new byte[4];
        this.type = (short) type;
        // Value 3 sets both bit 1 and bit 2, so hasFlagOne and hasFlagTwo start out true.
        this.flags = 3;
        System.arraycopy(defaultSignature, 0, this.signature, 0, defaultSignature.length);
        this.timestamp = timestamp;
    }

    public void writeLength(byte[] data) {
        this.dataLength = data.length;
        // Records the array's own length and stores it low byte first at indexes 8 and 9: a
        // 300-byte array gives 44 then 1. Only the low 16 bits are kept.
        data[8] = (byte) (this.dataLength & 255);
        data[9] = (byte) (this.dataLength >> 8 & 255);
    }

    public void writeFlags(byte[] data) {
        data[3] = (byte) (this.flags & 255);
    }

    public int getDataOffset() {
        return this.dataOffset;
    }

    public boolean hasFlagOne() {
        return (this.flags & 1) > 0;
    }

    public void setDataOffset(int offset) {
        this.dataOffset = offset;
    }

    public boolean hasFlagTwo() {
        return (this.flags & 2) > 0;
    }

    public void addFlags(int mask) {
        // OR sets the mask's bits and AND-NOT in removeFlags clears them; all other bits stay as
        // they were.
        this.flags = (short) (this.flags | mask);
    }

    public void removeFlags(int mask) {
        this.flags = (short) (this.flags & ~mask);
    }

    public void write(EndianDataWriter out) throws IOException {
        out.writeByte(this.majorVersion);
        out.writeByte(this.minorVersion);
        out.writeByte(this.type);
        out.writeByte(this.flags);
        out.write(this.signature);
        out.writeShort(this.dataLength);
        out.writeShort(this.dataOffset);
        out.writeLongAsInt(this.timestamp);
    }

    public void read(DataReader in) throws IOException {
        this.majorVersion = (short) in.readByte();
        this.minorVersion = (short) in.readByte();
        this.type = (short) in.readByte();
        this.flags = (short) in.readByte();
        in.read(this.signature);
        this.dataLength = in.readShort();
        this.dataOffset = in.readShort();
        // The timestamp is read back as an int, matching writeLongAsInt in write.
        this.timestamp = in.readInt();
    }

    public short getType() {
        return this.type;
    }

    public int getDataLength() {
        return this.dataLength;
    }
}
