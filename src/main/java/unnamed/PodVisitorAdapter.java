/*
 * Element node with no behaviour of its own; child elements go straight to ElementBase.
 */
package unnamed;

public class PodVisitorAdapter extends ElementBase
{
	public PodVisitorAdapter(int i, int j)
	{
		super(i, j);
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 childElement3)
	{
		super.attachChild(i, j, childElement3);
	}


}
