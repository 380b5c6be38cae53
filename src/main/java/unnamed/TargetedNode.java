/*
 * Stores a type-35 child with qname 298 as its target, replacing any earlier one, and passes every
 * other child to ElementBase.addChild.
 */
package unnamed;

public class TargetedNode extends ElementBase
{
	public MarkupElement409 target;

	public TargetedNode(int id, int tag)
	{
		super(id, tag);
	}

	@Override
	public void attachChild(int type, int qname, ChildElement3 c)
	{
		if (type == 35)
		{
			switch (qname)
			{
				case 298:
					setTarget((MarkupElement409)c);
					return;
				default:
					break;
			}
		}
		super.attachChild(type, qname, c);
	}

	public void setTarget(MarkupElement409 target)
	{
		this.target = target;
	}
}
