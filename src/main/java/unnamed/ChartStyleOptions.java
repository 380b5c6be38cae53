/*
 * Option holder with a default constructor that builds fresh format objects and a copy constructor
 * that copies another instance.
 */
package unnamed;

public class ChartStyleOptions {

    public int seriesIndex;

    public boolean visible = true;

    public boolean autoScale = false;

    public boolean showLegend = false;

    public boolean smooth = false;

    public CellMargins textFormat;

    public TextStyleState lineFormat;

    public LayoutSettings fillFormat;

    public ChartStyleOptions() {
	textFormat = new CellMargins();
	lineFormat = new TextStyleState();
	fillFormat = new LayoutSettings();
	// Both row bounds get one shared value, and both column bounds the same value, with relativeTo
	// set to 0.
	fillFormat.startRow = (fillFormat.endRow = 16777215);
	fillFormat.startColumn = (fillFormat.endColumn = 16777215);
	fillFormat.relativeTo = 0;
    }

    /**
     * With null, the boolean flags keep their initializer defaults but the three format fields
     * stay null, unlike after the default constructor. Otherwise each format is rebuilt through
     * its own copy constructor, so this instance holds new objects rather than the source's
     * references.
     */
    public ChartStyleOptions(ChartStyleOptions other) {
	if (other != null) {
	    this.seriesIndex = other.seriesIndex;
	    this.visible = other.visible;
	    this.autoScale = other.autoScale;
	    this.showLegend = other.showLegend;
	    this.smooth = other.smooth;
	    this.textFormat = new CellMargins(other.textFormat);
	    this.lineFormat = new TextStyleState(other.lineFormat);
	    this.fillFormat = new LayoutSettings(other.fillFormat);
	}
    }

}
