/*
 * Collects three known child elements of a parsed record into public fields, routing each child by
 * its namespace and index in addChild.
 */
package unnamed;

public class FormulaRecord2 extends ElementBase
{
	public MarkupElement558 sdtEndPr;
	public ContainerElement sdtPr;
	public MarkupElement557 sdtContent;

	public FormulaRecord2(int namespace, int index)
	{
		super(namespace, index);
	
	}
	
	@Override
	public void attachChild(int namespace, int index, ChildElement3 child)
	{
		// Only namespace 35 with index 1641, 1642 or 1640 is stored here, a repeated child
		// replacing the earlier one. Each cast throws ClassCastException if the child has another
		// type, and any other pair goes to ElementBase.addChild.
		if(namespace == 35)
		switch(index)
		{
			case 1641:
				setSdtEndPr((MarkupElement558)child); 
				return;
			case 1642:
				setSdtPr((ContainerElement)child);
				return;
			case 1640:
				setSdtContent((MarkupElement557)child);
				return;			
		}
		
		super.attachChild(namespace, index, child);
	}

	
	public void setSdtContent(MarkupElement557 sdtContent)
	{
		this.sdtContent = sdtContent;
	}
	
	public void setSdtEndPr(MarkupElement558 sdtEndPr)
	{
		this.sdtEndPr = sdtEndPr;
	}

	public void setSdtPr(ContainerElement sdtPr)
	{
		this.sdtPr = sdtPr;
	}	
}
