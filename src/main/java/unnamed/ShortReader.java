package unnamed;

public class ShortReader {

    public static short readShort(byte[] value) {
        return BinaryUtils.readBigEndianShort(value, 0);
    }

    public static short readShortAt(byte[] value, int offset) {
        return BinaryUtils.readBigEndianShort(value, offset);
    }

    public static int readUnsignedShortAt(byte[] value, int offset) {
        // Reads the two bytes starting at offset and masks to 0 to 65535.
        return BinaryUtils.readBigEndianShort(value, offset) & 0xFFFF;
    }
}
