/*
 * Names three volume unit tags and looks one up by exact tag. Any unmatched tag, null included,
 * falls back to UK, and toString returns the tag.
 */
package unnamed;

public enum VolumeUnit
{
    GAL("GAL"),
    IPG("IPG"),
    UK("UK");

    private VolumeUnit(String tag)
    {
        this.tag = tag;
    }

    static VolumeUnit fromTag(String tag)
    {
        VolumeUnit result = UK;
        VolumeUnit units[] = valuesCopy();
        int count = units.length;
        for(int j = 0; j < count; j++)
        {
            VolumeUnit volume = units[j];
            // Case-sensitive, so fromTag("gal") returns UK.
            if(volume.equals(tag))
                return volume;
        }
        return result;
    }

    /**
     * Overloads Object.equals for String arguments only, so it does not change equality between
     * enum constants.
     */
    private boolean equals(String tag)
    {
        return this.tag.equals(tag);
    }

    public static VolumeUnit[] valuesCopy()
    {
        return values().clone();
    }

    @Override
    public String toString()
    {
        return tag;
    }

    private final String tag;
}
