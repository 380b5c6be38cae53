/*
 * Level-101 driver record: version, name and environment, then a table of driver files (12 bytes
 * an entry: name offset, file type and version) given by its offset and entry count. Stored as a
 * Strokable, it keeps the spooler's buffer and reads its fields from it again.
 */
package unnamed;

import java.io.IOException;

public class ExtendedRecord extends Codec implements Strokable {
    public static final String EXTENDED_ID = ExtendedRecord.class.getName();

    private long version;
    private int nameOffset;
    private int environmentOffset;
    private int filesOffset;
    private int fileCount;

    /**
     * An empty record that visit(DataReader) fills.
     */
    public ExtendedRecord() {
        super(null, 101);
    }

    protected ExtendedRecord(byte[] data) {
        super(data, 101);
        readFields();
    }

    private void readFields() {
        // The fields are read in layout order.
        version = LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        nameOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        environmentOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        filesOffset = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        fileCount = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
    }

    public final long getVersion() {
        return version;
    }

    public final String getName() {
        return getString(nameOffset);
    }

    public final String getEnvironment() {
        return getString(environmentOffset);
    }

    public final DriverFileEntry[] getFiles() {
        DriverFileEntry[] files = new DriverFileEntry[filesOffset > 0 ? fileCount : 0];
        for (int i = 0; i < files.length; i++) {
            files[i] = new DriverFileEntry(data, filesOffset + 12 * i);
        }
        return files;
    }

    public String name() {
        return EXTENDED_ID;
    }

    public void visit(DataWriter out) throws IOException {
        Serializer.writeBytes(data, out);
    }

    public void visit(DataReader in) throws IOException {
        data = Serializer.readBytes(in);
        if (data != null) {
            readFields();
        }
    }
}
