/*
 * Base for request packets built around a command code. Commands -94, 46, 47, 115 and 117 get a
 * SizedField, through which the andX byte and offset are written into or read from buffer; all
 * other commands have none.
 */
package unnamed;

public abstract class SmbRequestPacket {
    protected byte[] buffer;
    protected byte[] data;
    final byte commandCode;
    protected final SizedField andXCodec;    // Only for commands that support andX chaining

    SmbRequestPacket(byte commandCode) {         // All commands that that extends this class must call this constructor
        this.commandCode = commandCode;
        switch (commandCode) {
            case -94:
            case 46:
            case 47:
            case 115:
            case 117:
                andXCodec = new SizedField();
                break;
            default:
                andXCodec = null;
        }
    }

    final void setAndXByte(final byte secondaryCommand)
    {
        // Commands without andX support throw here and in setAndXInt, while getAndXValue returns
        // -1 for them.
        if (andXCodec == null) {
            throw new UnsupportedOperationException("This request type does not support andX");
        }
        // Reads and writes go through buffer as it stands at the call.
        andXCodec.setType(secondaryCommand, this.buffer);
    }

    public final byte[] getData() {
        return this.data;
    }

    public final int getSize() {
        // Size is 3 plus the lengths of buffer and data, with a null array counting as 0; a
        // 20-byte buffer and 10-byte data give 33.
        int length = 3;
        if (this.buffer != null)
            length += this.buffer.length;
        if (this.data != null)
            length += this.data.length;
        return length;
    }

    public final byte getAndXValue()
    {
        if (andXCodec == null) {
            return -1;
        }
        return andXCodec.getType(this.buffer);
    }

    public final SizedField getSizedField()
    {
        return andXCodec;
    }

    final void setAndXInt(final int andX)
    {
        if (andXCodec == null) {
            throw new UnsupportedOperationException("This request type does not support andX");
        }
        andXCodec.setOffset(andX, this.buffer);
    }
}
