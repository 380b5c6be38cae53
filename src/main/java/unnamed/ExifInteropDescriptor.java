/*
 * Turns EXIF interoperability tags of a Directory into readable text. resolveString sends tags 1
 * and 2 to dedicated formatters and returns the raw string for any other tag. Both formatters
 * return null when their tag is absent.
 */
package unnamed;

public class ExifInteropDescriptor extends PersistentHolder {

    public ExifInteropDescriptor(Directory holder) {
        super(holder);
    }

    @Override
    public String resolveString(int field) throws WrappedException {
        switch (field) {
            case 1:
                return getInteropIndex();
            case 2:
                return getInteropVersion();
            default:
                return reference.getString(field);
        }
    }

    public String getInteropVersion() throws WrappedException {
        if (!reference.hasTag(2))
            return null;
        return ArrayFormatter.format(reference.getIntArray(2));
    }

    public String getInteropIndex() {
        if (!reference.hasTag(1))
            return null;
        final String rawValue = reference.getString(1).trim();
        // The value is trimmed and compared ignoring case, so " r98 " is recognised. Any other
        // value is echoed back as "Unknown (value)".
        return "R98".equalsIgnoreCase(rawValue)
                ? "Recommended Exif Interoperability Rules (ExifR98)"
                : "Unknown (" + rawValue + ")";
    }

}
