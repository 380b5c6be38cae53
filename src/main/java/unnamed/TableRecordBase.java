/*
 * Record of a binary table: its data and the number of bytes of its header, read from the data's start.
 */
package unnamed;

public class TableRecordBase {
    protected final byte[] data;
    protected final int headerSize;

    public TableRecordBase(byte[] data, int headerSize) {
        this.data = data;
        this.headerSize = headerSize;
    }

    public int getDataLength() {
        return data == null ? 0 : Math.max(0, data.length - headerSize);
    }
}
