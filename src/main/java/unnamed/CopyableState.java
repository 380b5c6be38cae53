/*
 * Carries a marker, line style, fill format, row count, id and smoothing flag. The copy
 * constructor rebuilds the three object fields from the source's values.
 */
package unnamed;

public class CopyableState {

	public RenderSettings marker;
	public SettingsSnapshot lineStyle;
	public CellFormatOptions fillFormat;
	public int rowCount;
	public int id;
	public boolean smoothed;
	
    public CopyableState(CopyableState copy)
    {
		this.rowCount = 0;
		this.id = 0;
		this.marker = null;
		this.smoothed = false;
		this.lineStyle = null;
		this.fillFormat = null;

        // A null source leaves every field at zero, false or null. Otherwise the three object
        // fields are built as new instances rather than sharing the source's references.
        if (copy != null)
        {
			this.rowCount = copy.rowCount;
			this.id = copy.id;
            marker = new RenderSettings(copy.marker);
            lineStyle = new SettingsSnapshot(copy.lineStyle);
            fillFormat = new CellFormatOptions(copy.fillFormat);
			this.smoothed = copy.smoothed;
        }
    }

    public CopyableState()
    {
	}
}
