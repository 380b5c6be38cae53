/*
 * Builds a record under type byte 0xa2 from one text message, split into a fixed header and a
 * body. The message is encoded once, in the constructor, and that payload is reused whenever a
 * header or body is built. buildHeader reads the mutable sequence field at call time, so
 * setSequence must come before buildHeader for the value to be written. I/O failures in either
 * builder are logged, and the bytes written up to that point are returned.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ContainerRecord extends BaseRecord2 {
    private int sequence;
    private long timestamp;
    private int typeCode;

    /**
     * Encoded message bytes, fixed at construction and shared by buildBody and by the length field
     * in buildHeader.
     */
    private final byte[] payload;
    /**
     * Same flag as the constructor's ignorePrintable; it is passed to writeString and also decides
     * whether the body gets a leading zero byte.
     */
    private final boolean prefixZero;

    private final int headerLength = 6;
    private final int versionFlags = 0x0002019F;
    private final int flagsA = 0x80;
    private final int flagsB = 0x07;
    private final int flagsC = 0x01;
    private final int flagsD = 0x40;

    private final byte trailer = 0x03;

    public ContainerRecord(String msg, boolean ignorePrintable) {
        super((byte)0xa2);
        this.prefixZero = ignorePrintable;
        this.payload = encodeText(msg, ignorePrintable);
    }

    /**
     * On an IOException the error is only logged, and the partial contents of the buffer are
     * returned rather than failing the constructor.
     */
    private final static byte[] encodeText(String msg, boolean ignorePrintable) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataWriter dos = new DataWriter(baos);

        try {
            writeString(msg, dos, ignorePrintable);
        } catch (IOException e) {
            Log.logThrowable(e);
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                Log.logThrowable(e);
            }
        }

        return baos.toByteArray();
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    protected byte[] buildBody() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            DataWriter dos = new DataWriter(baos);
            // The extra zero byte is not counted in the header's length field: a 5-byte payload
            // gives a 6-byte body whose header still says 5.
            if (prefixZero) {
                dos.writeByte(0);
            }
            dos.write(payload);
        } catch (IOException e) {
            Log.logThrowable(e);
        } finally {
        	try {
        		baos.flush();
        		baos.close();
        	} catch (IOException e) {
        		Log.logThrowable(e);
        	}
        }

        return baos.toByteArray();
    }

    protected byte[] buildHeader() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            DataWriter dos = new DataWriter(baos);
            // The field order from here to the trailer is the record's wire layout; reordering
            // these writes changes the bytes any reader expects.
            writeAndX(dos);
            dos.writeByte(0);
            dos.writeShort(payload.length);
            dos.writeInt(headerLength);
            dos.writeInt(typeCode);
            dos.writeInt(versionFlags);
            dos.writeLong(timestamp);
            dos.writeInt(flagsA);
            dos.writeInt(flagsB);
            dos.writeInt(flagsC);
            dos.writeInt(flagsD);
            // Written as it stands when this method runs; it stays 0 unless setSequence was called
            // first.
            dos.writeInt(sequence);
            dos.writeByte(trailer);
        } catch (IOException e) {
            Log.logThrowable(e);
        } finally {
        	try {
        		baos.flush();
        		baos.close();
        	} catch (IOException e) {
        		Log.logThrowable(e);
        	}
        }

        return baos.toByteArray();
    }
}
