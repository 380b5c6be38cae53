/*
 * Routes a type-35 child to the line, fill or effect style field according to its qname code.
 * Every other child goes to ElementBase.addChild.
 */
package unnamed;

/** 
 * Holds the line, fill and effect styles of a shape.
 */
public class ShapeStyle extends ElementBase
{
	public ParentElement lineStyle;
	public ParentElement fillStyle;
	public ChartParts effectStyle;

	public ShapeStyle(int id, int tag)
	{
		super(id, tag);
	}

	/**
	 * A child with one of the three codes is cast to that field's class, so a child of another
	 * class throws ClassCastException. A repeated code replaces the earlier value.
	 */
	@Override
	public void attachChild(int type, int qname, ChildElement3 c)
	{
		if (type == 35)
		{
			switch (qname)
			{
				case 1592:
					setLineStyle((ParentElement)c);
					return;

				case 1598:
					setFillStyle((ParentElement)c);
					return;

				case 1599:
					setEffectStyle((ChartParts)c);
					return;
				default:
					break;
			}
		}
		super.attachChild(type, qname, c);
	}

	public void setEffectStyle(ChartParts effectStyle)
	{
		this.effectStyle = effectStyle;
	}

	public void setFillStyle(ParentElement fillStyle)
	{
		this.fillStyle = fillStyle;
	}

	public void setLineStyle(ParentElement lineStyle)
	{
		this.lineStyle = lineStyle;
	}
}
