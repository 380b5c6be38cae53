package unnamed;

public class CopyableState {

	public RenderSettings fontInfo;
	public SettingsSnapshot styleInfo;
	public CellFormatOptions formatInfo;
	public int rowCount;
	public int id;
	public boolean flagValue;
	
    public CopyableState(CopyableState copy)
    {
		this.rowCount = 0;
		this.id = 0;
		this.fontInfo = null;
		this.flagValue = false;
		this.styleInfo = null;
		this.formatInfo = null;

        // Copying from null yields zeroed fields and null references.
        if (copy != null)
        {
			this.rowCount = copy.rowCount;
			this.id = copy.id;
            // Nested objects are built through their copy constructors, so the copy gets new
            // instances rather than shared ones.
            fontInfo = new RenderSettings(copy.fontInfo);
            styleInfo = new SettingsSnapshot(copy.styleInfo);
            formatInfo = new CellFormatOptions(copy.formatInfo);
			this.flagValue = copy.flagValue;
        }
    }

    public CopyableState()
    {
	}
}
