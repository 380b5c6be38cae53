package unnamed;

/**
 * Plain value holder for settings; copying it gives an independent snapshot of all seven fields.
 */
public class SettingsSnapshot
{
    public int valueA;
    public int valueB;
    public int valueC;
    public int valueD;
    public int valueE;
    public int valueF = 0;
    public boolean flagG;

    public SettingsSnapshot()
    {
    }

    public SettingsSnapshot(SettingsSnapshot settingsSnapshot)
    {
        // A null source leaves every field at its default, so copying null yields an empty
        // snapshot rather than throwing.
        if(settingsSnapshot != null)
        {
            valueA = settingsSnapshot.valueA;
            valueB = settingsSnapshot.valueB;
            valueC = settingsSnapshot.valueC;
            valueD = settingsSnapshot.valueD;
            valueE = settingsSnapshot.valueE;
            valueF = settingsSnapshot.valueF;
            flagG = settingsSnapshot.flagG;
        }
    }
}
