/*
 * Turns directory tag values into readable text. Three tags get special wording, and any other tag
 * falls back to the directory's string value. Each describe method returns null when its tag is
 * absent, so getDescription can return null for those tags.
 */
package unnamed;

public class PropertyValueFormatter extends DescriptionFormatter
{
    public PropertyValueFormatter(Directory directory)
    {
        super(directory);
    }

    @Override
    public String getDescription(int tagType) throws ConfigException
    {
        String desc;
        switch (tagType) {
            case 0x1C:
                desc = describeOnOff();
                break;
            case 0x1F:
                desc = describeViewMode();
                break;
            case 0xE00:
                desc = describeBinary();
                break;
            default:
                desc = directory.getString(tagType);
                break;
        }
        return desc;
    }

    public String describeBinary() throws ConfigException
    {
        // Checking hasTag first avoids reading a missing byte array.
        if (!directory.hasTag(0xE00)) {
            return null;
        }

        byte[] bytes = directory.getByteArray(0xE00);
        // Reports only the length of the byte array, for example "(16 bytes)" for a 16-byte value,
        // not its content.
        return "(" + bytes.length + " bytes)";
    }

    public String describeOnOff() throws ConfigException
    {
        if (!directory.hasTag(0x1C)) {
            return null;
        }
        int value = directory.getInt(0x1C);
        // Values other than 1 or 2 are shown with their raw number; for example, 5 gives "Unknown
        // (5)".
        switch (value) {
            case 1:
                return "On";
            case 2:
                return "Off";
        }
        return "Unknown (" + value + ")";
    }

    public String describeViewMode() throws ConfigException
    {
        if (!directory.hasTag(0x1F)) {
            return null;
        }
        int value = directory.getInt(0x1F);
        // Only 1, 2 and 9 have names; anything else falls back to the same "Unknown (n)" form.
        switch (value) {
            case 1:
                return "Normal";
            case 2:
                return "Portrait";
            case 9:
                return "Macro";
        }
        return "Unknown (" + value + ")";
    }
}
