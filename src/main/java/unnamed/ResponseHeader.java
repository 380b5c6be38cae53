/*
 * The four-byte NetBIOS session service header in front of every packet on port 139 or 445: the
 * packet type (0 a session message, -127 a session request, -126 accepted, -125 refused, -124
 * redirected), a flags byte whose low bit extends the length, and the big-endian length of what
 * follows.
 */
package unnamed;

import java.io.IOException;

public class ResponseHeader {
    private byte type;
    private int length;

    public ResponseHeader() {
        this((byte) 0);
    }

    ResponseHeader(byte type) {
        this.type = type;
    }

    public final byte getType() {
        return type;
    }

    public final int getLength() {
        return length;
    }

    public final void setLength(int length) {
        this.length = length;
    }

    public void writeTo(DataWriter out) throws IOException {
        out.writeByte(type);
        out.writeByte((length >> 16) & 1);
        out.writeByte((length >> 8) & 255);
        out.writeByte(length & 255);
    }

    public void readFrom(DataReader in) throws IOException {
        type = in.readByte();
        int flags = in.readByte() & 1;
        int high = in.readByte() & 255;
        int low = in.readByte() & 255;
        length = (flags << 16) | (high << 8) | low;
    }
}
