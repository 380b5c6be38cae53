/*
 * Element that stores a ThemeColorsElement print job and ShapeFormat page settings taken from its
 * children, passing all other children to ElementBase.
 */
package unnamed;

public class PrintElement extends ElementBase
{
	public ThemeColorsElement printJob;
	public ShapeFormat pageSettings;
	public PrintElement(int siteID, int againstID) {
		super(siteID, againstID);
	}
	@Override
	public void attachChild(int siteID, int againstID, ChildElement3 child) {
		switch (siteID) {
		case 0: 
			// Only site 0 with id 493 or 497 is kept here; a child of another type at those ids
			// throws ClassCastException.
			switch (againstID) {
			case 493: 
				setPrintJob((ThemeColorsElement)child);
				return;
			case 497:
				setPageSettings((ShapeFormat)child);
				return;
			}
			break;
		}
		super.attachChild(siteID, againstID, child);
	}
	public void setPrintJob(ThemeColorsElement value) {
		printJob = value;
	}
	public void setPageSettings(ShapeFormat value) {
		pageSettings = value;
	}
}
