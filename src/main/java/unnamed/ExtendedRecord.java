/*
 * Level-101 driver record: version, name and environment, then a table of driver files (12 bytes
 * an entry: name offset, file type and version) given by its offset and entry count.
 */
package unnamed;

public class ExtendedRecord extends Codec {
    private final long version;
    private final int nameOffset;
    private final int environmentOffset;
    private final int filesOffset;
    private final int fileCount;

    protected ExtendedRecord(byte[] data) {
        super(data, 101);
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
}
