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
        totalLength = ByteReader5.readUnsigned(bytes, nextOffset());
        nameOffset = (int) ByteReader5.readUnsigned(bytes, nextOffset());
        copyrightOffset = (int) ByteReader5.readUnsigned(bytes, nextOffset());
        familyOffset = (int) ByteReader5.readUnsigned(bytes, nextOffset());
        subfamilyOffset = (int) ByteReader5.readUnsigned(bytes, nextOffset());
        uniqueIdOffset = (int) ByteReader5.readUnsigned(bytes, nextOffset());
        fullNameOffset = (int) ByteReader5.readUnsigned(bytes, nextOffset());
        versionOffset = (int) ByteReader5.readUnsigned(bytes, nextOffset());
        trademarkOffset = (int) ByteReader5.readUnsigned(bytes, nextOffset());
        descriptionOffset = (int) ByteReader5.readUnsigned(bytes, nextOffset());
        licenseUrlOffset = (int) ByteReader5.readUnsigned(bytes, nextOffset());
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
