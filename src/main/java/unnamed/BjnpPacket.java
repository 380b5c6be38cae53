/*
 * Frames packets with a 16-byte header followed by the payload. The header holds four magic bytes,
 * a type byte, a command byte, a 32-bit session id, a 16-bit sequence and a 32-bit payload length.
 * getData writes that layout, and the static parse reads it back and picks a subclass by command
 * byte, falling back to a generic unknown packet. isValidHeader checks only the length and the
 * magic prefix, so it can be run on a raw buffer before parse.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class BjnpPacket {
    private static final byte[] magic = new byte[]{(byte) 66, (byte) 74, (byte) 78, (byte) 80};
    protected static int packetCounter;
    private final byte type;
    private final byte commandCode;
    private final int sessionId;
    private final short sequence;
    protected final byte[] payload;

    public final byte[] getData() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The fields are written in the order parse reads them back, and the payload length is
            // taken from the array itself.
            EndianDataWriter dout = new EndianDataWriter(out, false);
            dout.write(magic);
            dout.writeByte(type);
            dout.writeByte(commandCode);
            dout.writeInt(sessionId);
            dout.writeShort(sequence);
            dout.writeInt(payload.length);
            dout.write(payload);
            out.flush();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
            }
        }
        return out.toByteArray();
    }

    public static final BjnpPacket parse(byte[] data, int len) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        BjnpPacket packet;
        try {
            DataReader din = new DataReader(in, false);
            // The four magic bytes are read and discarded here, not compared.
            din.read(new byte[4]);
            byte type = din.readByte();
            byte commandCode = din.readByte();
            int sessionId = din.readInt();
            short sequence = din.readShort();
            int data_size = din.readInt();
            // Never read past the bytes that are actually available
            int payloadSize = Math.max((int) Math.min((long) data_size, ((long) len) - din.getBytesRead()), 0);
            // For example, if the header has used 16 bytes and len is 20, a declared size of 100
            // reads only 4 bytes; a len below the bytes already read clamps to 0.
            if (Logger2.isWarnEnabled() && data_size != payloadSize) {
                Logger2.warn("Payload size missmatch. Requested: " + data_size + ". Reading: " + payloadSize);
            }
            byte[] payloadData = new byte[payloadSize];
            din.read(payloadData);
            // Command bytes 1, 32 and 48 select their subclasses; any other value keeps its raw
            // command code in an unknown packet.
            switch (commandCode) {
                case (byte) 1:
                    packet = new MacUuid(type, sessionId, sequence, payloadData);
                    break;
                case (byte) 32:
                    packet = new EncodedRecord(type, sessionId, sequence, payloadData);
                    break;
                case (byte) 48:
                    packet = new AsciiStringRecord(type, sessionId, sequence, payloadData);
                    break;
                default:
                    packet = new BjnpUnknownPacket(type, commandCode, sessionId, sequence, payloadData);
                    break;
            }
        } finally {
            try {
                in.close();
            } catch (IOException e4) {
            }
        }
        return packet;
    }

    protected BjnpPacket(byte type, byte commandCode, int sessionId, short sequence, byte[] payload) {
        this.type = type;
        this.commandCode = commandCode;
        this.sessionId = sessionId;
        this.sequence = sequence;
        this.payload = payload;
    }

    public byte getCommandCode() {
        return this.commandCode;
    }

    public static boolean isValidHeader(byte[] buffer) {
        // A null buffer, or one shorter than the 16-byte header, fails before any magic byte is
        // compared.
        boolean res = buffer != null && buffer.length >= 16;
        if (res) {
            for (int i = 0; i < magic.length; i++) {
                if (magic[i] != buffer[i]) {
                    return false;
                }
            }
        }
        return res;
    }
}
