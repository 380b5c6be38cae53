/*
 * An RPC syntax identifier: an interface UUID followed by its major and minor version, 20 bytes on
 * the wire. Binds offer one as abstract and one as transfer syntax, and bind replies carry one per
 * result.
 */
package unnamed;

import java.io.IOException;

public class InterfaceDescriptor {
    private final Uuid uuid;
    private int major;
    private int minor;

    public InterfaceDescriptor() {
        this.uuid = new Uuid();
    }

    public InterfaceDescriptor(Uuid uuid, int major, int minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    public void write(EndianDataWriter out) throws IOException {
        out.write(this.uuid.getBytes());
        out.writeShort(this.major);
        out.writeShort(this.minor);
    }

    public void read(DataReader in) throws IOException {
        this.uuid.readFrom(in);
        this.major = in.readUnsignedShort();
        this.minor = in.readUnsignedShort();
    }
}
