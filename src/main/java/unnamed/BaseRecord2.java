/*
 * An SMB request command: subclasses build its parameter words (buildHeader, which for an AndX
 * command starts with the four-byte AndX block) and its data bytes (buildBody). prepare fills the
 * AndXCommand fields from them, so that a message can chain the command and write it as word
 * count, parameters, byte count and data.
 */
package unnamed;

import java.io.IOException;

public abstract class BaseRecord2 extends AndXCommand {
    /** Parameters or data of a command that has none. */
    protected static final byte[] defaultKey = new byte[0];

    protected BaseRecord2(byte requestType) {
        super(requestType);
    }

    protected abstract byte[] buildHeader();

    protected abstract byte[] buildBody();

    /**
     * Builds the parameters and data; call it before getSize, the AndX setters or writeTo.
     */
    final void prepare() {
        andXParams = buildHeader();
        data = buildBody();
    }

    final void writeTo(DataWriter out) throws IOException {
        out.writeByte(andXParams.length / 2);
        out.write(andXParams);
        out.writeShort(data.length);
        out.write(data);
    }

    /**
     * Writes an AndX block that ends the chain (next command 0xFF, offset 0); the message that
     * chains a further command rewrites it through setAndXByte and setAndXInt.
     */
    static void writeAndX(DataWriter out) throws IOException {
        out.writeByte(-1);
        out.writeByte(0);
        out.writeShort(0);
    }

    /**
     * Writes a null-terminated string, as UTF-16LE when unicode is set, else as single bytes.
     */
    static void writeString(String text, DataWriter out, boolean unicode) throws IOException {
        if (unicode) {
            out.write(text.getBytes("UTF-16LE"));
            out.writeShort(0);
        } else {
            out.write(text.getBytes("ISO-8859-1"));
            out.writeByte(0);
        }
    }
}
