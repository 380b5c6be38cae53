/*
 * Element node with no fields of its own, passing its namespace, name and children straight to
 * ElementBase.
 */
package unnamed;

//--- CLASS DEFINITION --------------------------------------------------------

public class GenericNode extends ElementBase
{
	public GenericNode(int namespace, int name)
	{
		super(namespace, name);
	}

	@Override
	public void attachChild(int namespace, int name, ChildElement3 value)
	{
		super.attachChild(namespace, name, value);
	}
}
