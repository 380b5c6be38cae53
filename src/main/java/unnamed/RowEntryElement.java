/*
 * Fills its fields from child elements rather than attributes. For namespace index 7, addChild
 * reads each child's int or string value into priority, primaryText, row or secondaryText, and
 * every other child goes to ElementBase.
 */
package unnamed;

public class RowEntryElement extends ElementBase {
	public int row;
	
	public void setRow(int value) {
		this.row = value;
	}
	
	public String primaryText;
	
	public void setPrimaryText(String value) {
		this.primaryText = value;
	}
	
	public String secondaryText;
	
	public void setSecondaryText(String value) {
		this.secondaryText = value;
	}
	
	/**
	 * A matching child must be an ElementBase, or the cast throws. A matched child is consumed
	 * here and never reaches super. A field that never receives a child keeps its default of 0 or
	 * null.
	 */
	public void attachChild(int nsIndex, int childGloablIndex, ChildElement3 childElement) {
		if (nsIndex == 7)
		switch (childGloablIndex) {
		case 508: this.setPriority(((ElementBase)childElement).getInt()); return;
		case 515: this.setPrimaryText(((ElementBase)childElement).getText()); return;
		case 1579: this.setRow(((ElementBase)childElement).getInt()); return;
		case 1585: this.setSecondaryText(((ElementBase)childElement).getText()); return;
		}
		super.attachChild(nsIndex, childGloablIndex, childElement);
	}
	
	public int priority;
	
	public void setPriority(int value) {
		this.priority = value;
	}
	
	public RowEntryElement(int nsIndex, int childGlobalIndex) {
		super(nsIndex, childGlobalIndex);
	}
}
