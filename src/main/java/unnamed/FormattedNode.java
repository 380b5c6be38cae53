/*
 * Parsed element that keeps up to six typed child parts. attachChild matches each child in
 * namespace 0 by its element type, casts it to that part's type and stores it through the matching
 * setter; any other child goes to the base class.
 */
package unnamed;

public class FormattedNode extends ElementBase {
	public HslAdjust headerPart;
	public ValueElement28 footerPart;
	public ValueElement37 borderSet;
	public ColorSpec shadingSet;
	public StyleListElement tabSet;
	public ColorElement3 columnSet;

	public FormattedNode(int namespace, int elementType) {
		super(namespace, elementType);
	}

	@Override
	public void attachChild(int namespace, int elementType, ChildElement3 child) {
		// A second child of the same type replaces the first, because each setter overwrites its
		// field. A child whose runtime type does not match the cast for its case throws
		// ClassCastException.
		if(namespace == 0) {
			switch(elementType) {
			case 1008:
				this.setHeaderPart((HslAdjust)child);
				return;
			case 1479:
				this.setFooterPart((ValueElement28)child);
				return;
			case 1635:
				this.setBorderSet((ValueElement37)child);
				return;
			case 1637:
				this.setShadingSet((ColorSpec)child);
				return;
			case 1778:
				this.setTabSet((StyleListElement)child);
				return;
			case 1847:
				this.setColumnSet((ColorElement3)child);
				return;
			default:
			}
		}

		super.attachChild(namespace, elementType, child);
	}

	public void setBorderSet(ValueElement37 value) {
		this.borderSet = value;
	}

	public void setTabSet(StyleListElement value) {
		this.tabSet = value;
	}

	public void setColumnSet(ColorElement3 value) {
		this.columnSet = value;
	}

	public void setShadingSet(ColorSpec value) {
		this.shadingSet = value;
	}

	public void setFooterPart(ValueElement28 value) {
		this.footerPart = value;
	}

	public void setHeaderPart(HslAdjust value) {
		this.headerPart = value;
	}
}
