package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class FileEntry implements Comparable {
    private final String qName;
    private final int typeCode;
    private final int flags;

    public FileEntry(String qName, int typeCode, int flags) {
        this.qName = qName;
        this.typeCode = typeCode;
        this.flags = flags;
    }

    public static FileEntry read(WireReader reader) throws IOException {
        if (reader == null) {
            throw new IOException("Null data");
        }
        String qName = WireReader.readName(reader);
        int typeCode = reader.readShort();
        int flags = reader.readShort();
        return new FileEntry(qName, typeCode, flags);
    }

    public int getLowByte() {
        return flags & 255;
    }

    public int getFlags() {
        return flags;
    }

    public int compareTo2(FileEntry other) {
        int result = typeCode - other.typeCode;
        if (result == 0) {
            result = flags - other.flags;
            if (result == 0) {
                result = qName.compareTo(other.qName);
            }
        }
        return result;
    }

    @Override
    public int compareTo(Object obj) {
        return compareTo2((FileEntry) obj);
    }

    public String getName() {
        return qName;
    }

    public Object getType() {
        return typeCode;
    }

    public byte[] toBytes() {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            EndianDataWriter writer = new EndianDataWriter(baos, false);

            byte[] nameBytes = WireReader.encodeName(qName);
            baos.write(nameBytes);
            writer.writeShort(typeCode);
            writer.writeShort(flags);
            baos.flush();
            baos.close();

            return baos.toByteArray();
        } catch (IOException exc) {
            Logger2.logException(exc);
            return null;
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException exc) {
                    Logger2.logException(exc);
                }
            }
        }
    }

}
