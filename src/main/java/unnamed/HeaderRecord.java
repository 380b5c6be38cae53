/*
 * Parses a fixed header from a byte array: a run of unsigned 32-bit slots read in a fixed order
 * through nextOffset. Twelve slots are indexes that the string getters resolve with getString on
 * every call, and one slot is skipped. The remaining eight are stored as plain numbers and
 * returned directly. The data slot is not a string but the position of a DeviceModeInfo, which
 * getStream builds fresh on each call.
 */
package unnamed;

import java.io.IOException;

public class HeaderRecord extends Codec {
    
    /**
     * These twelve fields are positions passed to getString, not text, so the strings are resolved
     * only when a getter asks for them.
     */
    private final int serverNameIndex;
    private final int titleIndex;
    private final int sourceIndex;
    private final int targetIndex;
    private final int driverNameIndex;
    private final int commentIndex;
    private final int locationIndex;
    private final int dataIndex;
    private final int templateIndex;
    private final int keyIndex;
    private final int scopeIndex;
    private final int versionIndex;
    /**
     * From here on, the fields are numeric values that their getters return unchanged.
     */
    private final int attributes;
    private final int priority;
    private final int majorVersion;
    private final int minorVersion;
    private final int revision;
    private final int status;
    private final int flags;
    /**
     * Despite the name, this value is returned directly by getBuild and is never resolved through
     * getString.
     */
    private final int buildIndex;

    protected HeaderRecord(byte[] data) {
        super(data, 2);

        // Each nextOffset call moves to the next slot, so the field order here fixes the layout.
        // Swapping two lines swaps their values. If a read value is above the int range, the cast
        // wraps it, so a value with all bits set becomes -1.
        this.serverNameIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.titleIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.sourceIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.targetIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.driverNameIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.commentIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.locationIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.dataIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.templateIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.keyIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.scopeIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.versionIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        // this slot is skipped without being read
        nextOffset();
        this.attributes = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.priority = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.majorVersion = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.minorVersion = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.revision = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.status = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.flags = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
        this.buildIndex = (int) LittleEndianCodec.readUnsignedIntAt(data, nextOffset());
    }

    public final String getTitle() {
        return getString(titleIndex);
    }

    public final String getSource() {
        return getString(sourceIndex);
    }

    public final String getTarget() {
        return getString(targetIndex);
    }

    /**
     * Returns null when DeviceModeInfo construction throws IOException. The error is only logged, so
     * callers must check for null. Each call builds a new stream.
     */
    public final DeviceModeInfo getStream() {
        DeviceModeInfo stream = null;
        try {
            // dataIndex is used as a position into the same byte array that the header was read
            // from.
            stream = new DeviceModeInfo(data, dataIndex);
        } catch (final IOException ex) {
            Log.error(ex);
        }
        return stream;
    }

    public final String getTemplate() {
        return getString(templateIndex);
    }

    public final String getScope() {
        return getString(scopeIndex);
    }
    
    public final String getVersion() {
        return getString(versionIndex);
    }
    
    public int getMajorVersion() {
        return majorVersion;
    }
    
    public int getMinorVersion() {
        return minorVersion;
    }
    
    public int getRevision() {
        return revision;
    }
    
    public int getBuild() {
        return buildIndex;
    }
    
    public int getAttributes() {
        return attributes;
    }
    
    public final String getComment() {
        return getString(commentIndex);
    }
    
    public final String getDriverName() {
        return getString(driverNameIndex);
    }
    
    public final String getLocation() {
        return getString(locationIndex);
    }
    
    public int getPriority() {
        return priority;
    }
    
    public final String getServerName() {
        return getString(serverNameIndex);
    }
    
    public int getStatus() {
        return status;
    }
    
    public final String getKey() {
        return getString(keyIndex);
    }

    public int getFlags() {
        return flags;
    }
}
