/*
 * Parser element that stores three children whose first code is 24. Pair 414 goes to runs, 1318 to
 * pageBreaks and 413 to paragraph, and every other child goes to ElementBase.
 */
package unnamed;

public class RunPropertiesHolder extends ElementBase
{
	public RunPropertiesHolder(int i, int j)
	{
		super(i, j);
	}
	@Override
	public void attachChild(int i, int j, ChildElement3 prel)
	{
		// Each setter overwrites its field, so only the last child with a given pair is kept.
		if (i == 24)
		{
			switch (j)
			{
				case 414:
					setRuns((AnchorInfo)prel);
					return;

				case 1318:
					setPageBreaks((PictureElement2)prel);
					return;

				case 413:
					setParagraph((ResizableElement)prel);
					return;

				default:
					break;
			}
		}
		super.attachChild(i, j, prel);
	}
	public void setParagraph(ResizableElement prel)
	{
		paragraph = prel;
	}
	public void setPageBreaks(PictureElement2 prel)
	{
		pageBreaks = prel;
	}
	public void setRuns(AnchorInfo prel)
	{
		runs = prel;
	}
	public AnchorInfo runs;
	public ResizableElement paragraph;
	public PictureElement2 pageBreaks;
}
