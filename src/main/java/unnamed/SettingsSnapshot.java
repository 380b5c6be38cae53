/*
 * Holds colour, weight, pattern, width and visibility values; the copy constructor duplicates
 * every field of another snapshot, or keeps all defaults when given null.
 */
package unnamed;

public class SettingsSnapshot
{
    public int color;
    public int weight;
    public int pattern;
    public int colorIndex;
    public int lineWidth;
    /**
     * The explicit 0 matches the default every other int field gets implicitly.
     */
    public int valueF = 0;
    public boolean visible;

    public SettingsSnapshot()
    {
    }

    public SettingsSnapshot(SettingsSnapshot settingsSnapshot)
    {
        if(settingsSnapshot != null)
        {
            color = settingsSnapshot.color;
            weight = settingsSnapshot.weight;
            pattern = settingsSnapshot.pattern;
            colorIndex = settingsSnapshot.colorIndex;
            lineWidth = settingsSnapshot.lineWidth;
            valueF = settingsSnapshot.valueF;
            visible = settingsSnapshot.visible;
        }
    }
}
