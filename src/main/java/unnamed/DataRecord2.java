/*
 * Element that stores one child, namespace 16 element 577, as its shape and passes every other
 * child to ElementBase.
 */
package unnamed;

// Referenced classes of package unnamed:
//            ElementBase, GroupedStyleElement, ChildElement3

public class DataRecord2 extends ElementBase
{

	public DataRecord2(int namespaceIndex, int elementIndex)
	{
		super(namespaceIndex, elementIndex);
	}

	@Override
	public void attachChild(int namespaceIndex, int elementIndex, ChildElement3 childElement3)
	{
		if (namespaceIndex == 16)
		{
			switch (elementIndex)
			{
			case 577:
				// The cast needs this child to be a GroupedStyleElement; anything else throws
				// ClassCastException.
				setShape((GroupedStyleElement)childElement3);
				return;
			}
		}
		super.attachChild(namespaceIndex, elementIndex, childElement3);
	}

	public void setShape(GroupedStyleElement shape)
	{
		this.shape = shape;
	}

	public GroupedStyleElement shape;
}
