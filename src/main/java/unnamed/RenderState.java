/*
 * Holds one rendering state: a page count, an id, a visibility flag and three settings objects,
 * with a constructor that copies another state. The charts keep one per axis: its scale, offsets
 * and tick count, its frame (layout), line and label settings, and its label text style (shadow).
 */
package unnamed;

public class RenderState {
    public int pageCount = 0;
    public int id = 0;
    public PrintSettings fontState = null;
    public boolean visible = false;
    public TextStyleState colorState = null;
    public LayoutSettings layoutState = null;

    public double scaleX;
    public double scaleY;
    public double offsetX;
    public double offsetY;
    public double maximum;
    public double minimum;
    public double majorUnit;
    public double minorUnit;
    public double unitSize;
    public double interval;
    public double step;
    public int count;
    public int selectedIndex;
    public int colorIndex = -1;
    public int rotation;
    public int depth;
    public int dpi;
    public int topMargin;
    public int leftMargin;
    public int rightMargin;
    public int opacity;
    public int strokeIndex;
    public int lineWidth;
    public int lineStyle;
    public int fillIndex;
    public int top;
    public boolean enabled;
    public boolean locked;
    public boolean hidden;
    public String label;
    public Object tracking;
    public StatsSnapshot layout = new StatsSnapshot();
    public LayoutOptions border;
    public SettingsSnapshot format;
    public SettingsSnapshot style;
    public TextStyle2 shadow;

    public void setShadow(TextStyle2 shadow) {
        this.shadow = shadow;
    }

    public void setBorder(LayoutOptions border) {
        this.border = border;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public RenderState() {
    }

    /**
     * Builds new settings objects from the source's three rather than sharing them; a null source
     * leaves every default in place.
     */
    public RenderState( RenderState newState){
        if (newState != null){
            pageCount =  newState.pageCount ;
            id = newState.id;
            fontState = new PrintSettings( newState.fontState );
            colorState = new TextStyleState( newState.colorState );
            layoutState = new LayoutSettings( newState.layoutState );
            visible = newState.visible ;
        }
    }
}
