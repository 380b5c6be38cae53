/*
 * Stores two child elements of a parsed record in fields, and builds one of them itself in
 * createChild.
 */
package unnamed;

public class ChartRecord extends ElementBase
{
	public DataTransformElement chartPart;
	public XYElement subElement;

	public ChartRecord(int namespace, int index)
	{
		super(namespace, index);
	
	}
	
	@Override
	public void attachChild(int namespace, int index, ChildElement3 child)
	{
		// Namespace 24 with index 406 or 1947 is kept in a field, a later child replacing an
		// earlier one; all others go to ElementBase.
		if(namespace == 24)
		switch(index)
		{
			case 406:
				setChartPart((DataTransformElement)child); 
				return;
			case 1947:
				setSubElement((XYElement)child);
				return;			
		}
		
		super.attachChild(namespace, index, child);
	}

	
	public void setChartPart(DataTransformElement pattern)
	{
		this.chartPart = pattern;
	}
	
	public void setSubElement(XYElement pictures)
	{
		this.subElement = pictures;
	}	
	
	
	@Override
	public ChildElement3 createChild(int namespace, int index)
	{		
		// Only index 1947 is built here as a XYElement, which keeps the cast in addChild
		// valid; index 406 is built by ElementBase.createChild, whose factory makes a
		// DataTransformElement for it.
		if(namespace == 24)
		switch(index)
		{

			case 1947: return new XYElement(namespace, index); 			
		}
		
		return super.createChild(namespace, index);
	}
}
