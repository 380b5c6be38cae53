/*
 * Keeps the child with namespace 28 and id 824 in childList, replacing any earlier one, and passes
 * every other child to ElementBase.addChild; a child of another type under that pair throws
 * ClassCastException.
 */
package unnamed;

public class FontFaceElement extends ElementBase
{
	public ChildListHandler childList;

	public FontFaceElement(int namespace, int id)
	{
		super(namespace, id);
	}

	public void setChildList(ChildListHandler childList)
	{
		this.childList = childList;
	}

	@Override
	public void attachChild(int namespace, int id, ChildElement3 child)
	{
		if (namespace == 28 && id == 824)
		{
			setChildList( (ChildListHandler) child);
			return;
		}
		super.attachChild(namespace, id, child);
	}
}
