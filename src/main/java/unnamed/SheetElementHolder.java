/*
 * Parser element that stores three children whose first code is 0. Pairs 880, 884 and 497 go to
 * printOptions, pageSetup and sheetPr, and every other child goes to ElementBase.
 */
package unnamed;

public class SheetElementHolder extends ElementBase
{
	public SheetElementHolder(int i, int j)
	{
		super(i, j);
	}
	@Override
	public void attachChild(int i, int j, ChildElement3 prel)
	{
		// Each setter overwrites its field, so a repeated child replaces the earlier one. A child
		// of another type than the cast expects throws ClassCastException.
		if (i == 0)
		{
			switch (j)
			{
				case 880:
					setPrintOptions((ResourceNode)prel);
					return;

				case 884:
					setPageSetup((NamedSeriesHolder)prel);
					return;

				case 497:
					setSheetPr((ShapeFormat)prel);
					return;

				default:
					break;
			}
		}
		super.attachChild(i, j, prel);
	}
	public void setPageSetup(NamedSeriesHolder prel)
	{
		pageSetup = prel;
	}
	public void setPrintOptions(ResourceNode prel)
	{
		printOptions = prel;
	}
	public void setSheetPr(ShapeFormat prel)
	{
		sheetPr = prel;
	}
	public ShapeFormat sheetPr;
	public ResourceNode printOptions;
	public NamedSeriesHolder pageSetup;
}
