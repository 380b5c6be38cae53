/*
 * Mutable bag of cell-format values tied to an XfTable: font, number-format and parent indexes,
 * alignment, border colours and styles, fill pattern, and flags marking which groups are
 * inherited.
 */
package unnamed;

public class RenderState2 {
	final XfTable owner;
	public String numberFormat;
	public BorderSegment[] slots;
	public int fontIndex;
	public int formatIndex;
	public int parentIndex;
	int horizontalAlign;
	public int verticalAlign;
	public int indent;
	public int alignment;
	public boolean cellXf;
	public boolean wrapText;
	public boolean inheritsNumberFormat;
	public boolean inheritsFont;
	public int borderStyles;
	public int leftColor;
	public int rightColor;
	public int diagonalFlags;
	public int topColor;
	public int bottomColor;
	public int diagonalColor;
	public int diagonalStyle;
	public int fillPattern;
	public int patternColor;
	public boolean inheritsAlignment;
	public boolean inheritsBorder;
	public boolean inheritsPattern;
	public boolean shrinkToFit;
	public boolean inheritsProtection;
	public int patternBackground;

	public RenderState2(XfTable xfTable) {
		this.owner = xfTable;
		// Six border slots are allocated, each starting null.
		this.slots = new BorderSegment[6];
		// shrinkToFit starts true while every other flag starts false.
		this.shrinkToFit = true;
		this.fontIndex = 0;
	}

}
