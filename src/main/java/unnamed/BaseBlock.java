/*
 * Base of the fixed-layout records that build their bytes in an array: helpers that put bytes, 16-bit and 32-bit values at an offset, high byte first.
 */
package unnamed;

public class BaseBlock {
    protected BaseBlock() {
    }

    protected final void putByte(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
    }

    protected final void putShort(byte[] data, int offset, int value) {
        data[offset] = (byte) (value >> 8);
        data[offset + 1] = (byte) value;
    }

    protected final void putInt(byte[] data, int offset, int value) {
        putShort(data, offset, value >>> 16);
        putShort(data, offset + 2, value);
    }

    protected final void writeByte(byte[] data, int offset, int value) {
        putByte(data, offset, value);
    }

    protected final void writeShort(byte[] data, int offset, int value) {
        putShort(data, offset, value);
    }

    protected final void writeInt(byte[] data, int offset, int value) {
        putInt(data, offset, value);
    }
}
