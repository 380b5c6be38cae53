/*
 * Parses a comma-separated pair into a VolumeUnit key and a TagKind value, fixed at construction,
 * and prints as part type, colon, key, comma, value, semicolon.
 */
package unnamed;

/**
 * Property value of the form "key,value", split into a VolumeUnit and a TagKind.
 */
public class PropertyPair extends ComponentSpec
{
    private final VolumeUnit keyPart;
    private final TagKind valuePart;

    @Override
    public String toString()
    {
        StringBuilder str = new StringBuilder();
        str.append(getPartType().toString()).append(":");
        str.append(this.keyPart.toString()).append(",").append(this.valuePart.toString()).append(";");
        return str.toString();
    }

    public VolumeUnit getKeyPart()
    {
        return this.keyPart;
    }

    public TagKind getValuePart()
    {
        return this.valuePart;
    }

    protected PropertyPair(String data)
    {
        super(SocketConstants.LVR);

        String[] split = data.split(",");

        // Input that does not split into exactly two pieces falls back to VolumeUnit.UK and
        // TagKind.U; for example "a,b,c" gives three pieces and "a," gives one, since split drops
        // trailing empty strings.
        if (split == null || split.length != 2)
        {
            this.keyPart = VolumeUnit.UK;
            this.valuePart = TagKind.U;
        }
        else
        {
            this.keyPart = VolumeUnit.fromTag(split[0]);
            this.valuePart = TagKind.fromTag(split[1]);
        }

    }
}
