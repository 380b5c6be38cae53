/*
 * Mutable drawing state; the copy constructor copies the scalar fields and builds new style
 * objects, so a copy can change without touching its source.
 */
package unnamed;

public class DrawState {

    public boolean visible = true;
    public boolean clampMax;
    public boolean clampMin;
    public boolean flagD;
    public StatsSnapshot bounds;
    public SettingsSnapshot lineStyle;
    public CellFormatOptions textStyle;
    public int level;

    public DrawState() {
        this.visible = true;
        this.clampMax = false;
        this.clampMin = false;
        this.flagD = false;
        // A default state starts visible, with no clamping, at level 0, and with freshly built
        // style objects.
        this.bounds = new StatsSnapshot();
        this.lineStyle = new SettingsSnapshot();
        this.textStyle = new CellFormatOptions();
        // 0xFFFFFF
        this.textStyle.leftBorder = 16777215;
        this.textStyle.leftMargin = 16777215;
        this.textStyle.rightBorder = 16777215;
        this.textStyle.rightMargin = 16777215;
        // Only topMargin is set to 0, unlike the four fields above it.
        this.textStyle.topMargin = 0;
    }

    public DrawState(DrawState state) {
        // With a null source only the field initializer runs: visible is true, the flags are
        // false, level is 0, and bounds, lineStyle and textStyle stay null.
        if (state != null) {
            this.level = state.level;
            this.visible = state.visible;
            this.clampMax = state.clampMax;
            this.clampMin = state.clampMin;
            this.flagD = state.flagD;
            this.bounds = new StatsSnapshot(state.bounds);
            this.lineStyle = new SettingsSnapshot(state.lineStyle);
            this.textStyle = new CellFormatOptions(state.textStyle);
        }
    }
}
