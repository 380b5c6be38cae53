/*
 * Holds a type-1 record whose body is a fixed four-byte address, read after a 16-bit body length
 * and shown as a dotted decimal string.
 */
package unnamed;

import java.io.IOException;

public class ARecord extends TaggedRecord {
    private final byte[] addressBytes = new byte[4];

    public ARecord(String name, int aclass, int ttl) {
        super(name, 1, aclass, ttl);
    }

    @Override
    protected byte[] encodeBody() {
        return this.addressBytes;
    }

    @Override
    protected void readBody(WireReader wireReader) throws IOException {
        int rdlength = wireReader.readUint16();
        // Only a body length of exactly 4 is accepted, and any other length throws before the
        // buffer is touched.
        if (rdlength == 4) {
            wireReader.mark();
            wireReader.copyTo(this.addressBytes);
            wireReader.reset(rdlength);
            return;
        }
        throw new IOException("Corrupt A record");
    }

    public final String getAddress() {
        // Each byte is masked with 255 so values above 127 print unsigned; for example, byte -64
        // gives 192.
        return (this.addressBytes[0] & 255) + "." + (this.addressBytes[1] & 255) + "." + (this.addressBytes[2] & 255) + "." + (this.addressBytes[3] & 255);
    }
}
