/*
 * Collects three known child elements of a parsed record into public fields, routing each child by
 * its namespace and index in addChild.
 */
package unnamed;

public class FormulaRecord2 extends ElementBase
{
	public MarkupElement558 sessionInfo;
	public ContainerElement container;
	public MarkupElement557 formulaPart;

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
				setSessionInfo((MarkupElement558)child); 
				return;
			case 1642:
				setContainer((ContainerElement)child);
				return;
			case 1640:
				setFormulaPart((MarkupElement557)child);
				return;			
		}
		
		super.attachChild(namespace, index, child);
	}

	
	public void setFormulaPart(MarkupElement557 pattern)
	{
		this.formulaPart = pattern;
	}
	
	public void setSessionInfo(MarkupElement558 pictures)
	{
		this.sessionInfo = pictures;
	}

	public void setContainer(ContainerElement container)
	{
		this.container = container;
	}	
}
