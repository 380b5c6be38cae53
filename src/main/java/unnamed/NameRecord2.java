/*
 * Record built from a byte array, with 4 passed to ListRecord3. It reads two unsigned offsets once
 * at construction; getName and getServerName turn them into strings through getString on every
 * call.
 */
package unnamed;

public class NameRecord2 extends ListRecord3 {

    private final int nameOffset;

    private final int serverNameOffset;

    protected NameRecord2(byte[] data) {
        super(data, 4);

        nameOffset = (int) ByteReader2.readUnsigned(data, getOffset());
        serverNameOffset = (int) ByteReader2.readUnsigned(data, getOffset());
    }

    public final String getName() {
        return getString(nameOffset);
    }

    public final String getServerName() {
        return getString(serverNameOffset);
    }
}
