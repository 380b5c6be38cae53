/*
 * Record built from a byte array, with 4 passed to LevelRecord. It reads two unsigned offsets once
 * at construction; getName and getServerName turn them into strings through getString on every
 * call.
 */
package unnamed;

public class NameRecord2 extends LevelRecord {

    private final int nameOffset;

    private final int serverNameOffset;

    protected NameRecord2(byte[] data) {
        super(data, 4);

        nameOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        serverNameOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
    }

    public final String getName() {
        return getString(nameOffset);
    }

    public final String getServerName() {
        return getString(serverNameOffset);
    }
}
