/*
 * Holds per-cell layout and protection settings in public mutable fields. The copy constructor
 * copies all eleven fields from another instance. A null source leaves the defaults: paddingMode
 * 9, the boolean flags false, and the other ints 0.
 */
package unnamed;

public class CellFormatOptions {
	public CellFormatOptions(){}
	public CellFormatOptions(CellFormatOptions opt){
		if(opt != null){
			leftMargin = opt.leftMargin;
			rightMargin = opt.rightMargin;
			topMargin = opt.topMargin;
			bottomMargin = opt.bottomMargin;
			indentLevel = opt.indentLevel;
			paddingMode = opt.paddingMode;
			leftBorder = opt.leftBorder;
			rightBorder = opt.rightBorder;
			wrapText = opt.wrapText;
			shrinkToFit = opt.shrinkToFit;
			locked = opt.locked;
		}
	}
	public int leftMargin;
	public int rightMargin;
	public int topMargin;
	public int bottomMargin;
	public int indentLevel;
	public int paddingMode = 9;
	
	public int leftBorder;
	public int rightBorder;
	public boolean wrapText = false;
	public boolean shrinkToFit = false;
	public boolean locked;
	

}
