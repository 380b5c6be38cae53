/*
 * Holds a type-6 record that carries two names and five 32-bit values. encodeBody writes the two
 * encoded names and then the five values as ints. readBody reads a 16-bit length, then the same
 * fields in the same order, and finally resets by that length.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class SoaRecord extends TaggedRecord {
    String mName;
    String responsibleName;
    long serial;
    long refresh;
    long retry;
    long expire;
    long minimum;

    protected SoaRecord(String name, int aclass, int ttl) {
        super(name, 6, aclass, ttl);
    }

    @Override
    protected byte[] encodeBody() throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            EndianDataWriter dos = new EndianDataWriter(buf);
            byte[] ename = WireReader.encodeName(mName);
            byte[] eRname = WireReader.encodeName(responsibleName);
            dos.write(ename);
            dos.write(eRname);
            // Masking with -1 keeps every bit and the cast keeps the low 32, so a serial of
            // 4294967295 is written as int -1, which is the same four bytes.
            dos.writeInt((int) (serial & -1));
            dos.writeInt((int) (refresh & -1));
            dos.writeInt((int) (retry & -1));
            dos.writeInt((int) (expire & -1));
            dos.writeInt((int) (minimum & -1));
            return buf.toByteArray();
        } finally {
            if (buf != null) {
                buf.flush();
                buf.close();
            }
        }
    }

    @Override
    protected void readBody(WireReader in) throws IOException {
        int length = in.readUint16();
        // The mark is taken where the body starts, and reset later gets the body length read just
        // before it.
        in.mark();
        mName = WireReader.readName(in);
        responsibleName = WireReader.readName(in);
        serial = in.readUint32();
        refresh = in.readUint32();
        retry = in.readUint32();
        expire = in.readUint32();
        minimum = in.readUint32();
        in.reset(length);
    }
}
