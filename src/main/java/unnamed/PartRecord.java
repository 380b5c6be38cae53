/*
 * Keeps the one child in namespace 16 with index 577 as a GroupedStyleElement; a later one
 * replaces it, and all other children go to ElementBase.
 */
package unnamed;

public class PartRecord extends ElementBase
{
	public GroupedStyleElement part;

	public PartRecord(int namespace, int index)
	{
		super(namespace, index);
	}

	@Override
	public void attachChild(int namespace, int index, ChildElement3 child)
	{
		if(namespace == 16)
		switch(index)
		{
			case 577:
				setPart((GroupedStyleElement)child);
				return;
		}
		
		super.attachChild(namespace, index, child);
	}

	public void setPart(GroupedStyleElement refersTo)
	{
		part = refersTo;		
	}
}
