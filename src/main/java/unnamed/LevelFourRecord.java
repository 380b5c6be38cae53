/*
 * Reads a level-4 record from a byte array. After the LevelRecord fields come eleven little-endian
 * unsigned 32-bit values: a total length followed by ten string offsets. Only the offsets are
 * stored at construction. Each getter resolves its text on every call through LevelRecord's
 * getString or getStrings.
 */
package unnamed;

public class LevelFourRecord extends LevelRecord {
    private final long totalLength;
    private final int nameOffset;
    private final int copyrightOffset;
    private final int familyOffset;
    private final int subfamilyOffset;
    private final int uniqueIdOffset;
    private final int fullNameOffset;
    private final int versionOffset;
    private final int trademarkOffset;
    private final int descriptionOffset;
    private final int licenseUrlOffset;

    protected LevelFourRecord(byte[] bytes) {
        super(bytes, 4);
        // These reads must stay in this order, because each takes its position from nextOffset();
        // swapping two lines would swap the fields they fill.
        totalLength = LittleEndianCodec.readUnsignedIntAt(bytes, nextOffset());
        // Each unsigned 32-bit value is cast to int, so a value of 2^31 or more becomes a negative
        // offset.
        nameOffset = (int) LittleEndianCodec.readUnsignedIntAt(bytes, nextOffset());
        copyrightOffset = (int) LittleEndianCodec.readUnsignedIntAt(bytes, nextOffset());
        familyOffset = (int) LittleEndianCodec.readUnsignedIntAt(bytes, nextOffset());
        subfamilyOffset = (int) LittleEndianCodec.readUnsignedIntAt(bytes, nextOffset());
        uniqueIdOffset = (int) LittleEndianCodec.readUnsignedIntAt(bytes, nextOffset());
        fullNameOffset = (int) LittleEndianCodec.readUnsignedIntAt(bytes, nextOffset());
        versionOffset = (int) LittleEndianCodec.readUnsignedIntAt(bytes, nextOffset());
        trademarkOffset = (int) LittleEndianCodec.readUnsignedIntAt(bytes, nextOffset());
        descriptionOffset = (int) LittleEndianCodec.readUnsignedIntAt(bytes, nextOffset());
        licenseUrlOffset = (int) LittleEndianCodec.readUnsignedIntAt(bytes, nextOffset());
    }

    public final long getTotalLength() {
        return totalLength;
    }

    public final String getCopyright() {
        return getString(copyrightOffset);
    }

    public final String getTrademark() {
        return getString(trademarkOffset);
    }

    public final String getDescription() {
        return getString(descriptionOffset);
    }

    /**
     * License URLs and version strings are read as lists through getStrings. The other fields are
     * single strings.
     */
    public final String[] getLicenseUrls() {
        return getStrings(licenseUrlOffset);
    }

    public final String getFamily() {
        return getString(familyOffset);
    }

    public final String getSubfamily() {
        return getString(subfamilyOffset);
    }

    public final String getUniqueId() {
        return getString(uniqueIdOffset);
    }

    public final String getFullName() {
        return getString(fullNameOffset);
    }

    public final String getName() {
        return getString(nameOffset);
    }

    public final String[] getVersionStrings() {
        return getStrings(versionOffset);
    }
}
