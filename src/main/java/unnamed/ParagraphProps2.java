/*
 * Plain holder of paragraph layout settings, with public fields and declared defaults. The copy
 * constructor and setBorderInfo wrap any border style they are given in a new TextStyle2 instead
 * of storing the caller's object.
 */
package unnamed;

public class ParagraphProps2 {
	public int id;
	public int rowSpan;
	public int columnSpan;
	public int firstLevel = 0;
	public int level = 1;
	public int spacingBefore = 0;
	public int spacingAfter = 0;
	public int lineSpacing = 0;
	public int alignment = 0;
	public int outlineLevel = 0;
	/**
	 * Starts at -1, unlike the other int settings, which start at zero apart from level at 1.
	 */
	public int tabStop = -1;
	public boolean keepWithNext = false;
	public boolean keepLines = false;
	public boolean pageBreakBefore = false;
	public boolean widowControl = false;
	public boolean suppressAutoHyphens = false;
	public boolean contextualSpacing = false;
	public String separator = null;
	public String wrapMode = "outsideEnd";
	public ChartStyleOptions frameProps = null;
	CellMargins tabProps = null;
	public String styleName = new String();
	public TextStyle2 borderInfo = null;

	public ParagraphProps2() {
	}

	public ParagraphProps2(ParagraphProps2 other) {
		// With a null source, every field keeps its declared default, as with the no-argument
		// constructor.
		if(other != null) {
			this.id = other.id;
			this.firstLevel = other.firstLevel;
			this.level = other.level;
			this.spacingBefore = other.spacingBefore;
			this.rowSpan = other.rowSpan;
			this.spacingAfter = other.spacingAfter;
			this.lineSpacing = other.lineSpacing;
			this.alignment = other.alignment;
			this.outlineLevel = other.outlineLevel;
			this.tabStop = other.tabStop;
			this.keepWithNext = other.keepWithNext;
			this.keepLines = other.keepLines;
			this.pageBreakBefore = other.pageBreakBefore;
			this.suppressAutoHyphens = other.suppressAutoHyphens;
			this.widowControl = other.widowControl;
			this.contextualSpacing = other.contextualSpacing;
			this.separator = other.separator;
			this.wrapMode = other.wrapMode;
			// frameProps and tabProps go through their copy constructors even when the source
			// holds null. borderInfo below is copied only when it is present and otherwise stays
			// null.
			this.frameProps = new ChartStyleOptions(other.frameProps);
			this.tabProps = new CellMargins(other.tabProps);
			this.styleName = other.styleName;
			this.columnSpan = other.columnSpan;
			if(other.borderInfo != null) {
				this.borderInfo = new TextStyle2(other.borderInfo);
			}

		}
	}

	public TextStyle2 getBorderInfo() {
		return this.borderInfo;
	}

	public void setBorderInfo(TextStyle2 value) {
		// A null argument is ignored, so this setter cannot clear a border style that is already
		// set.
		if(value != null) {
			this.borderInfo = new TextStyle2(value);
		}

	}
}
