/*
 * Parser node holding two bound children and one border child from group 35. createChild builds a
 * PivotCacheContainer for ids 663 and 1043 and a MarkupElement544 for id 1510. attachChild casts
 * the same ids back to those classes, so the two switches must stay in step.
 */
package unnamed;

public class MathFractionElement extends XmlElement3
{
	public PivotCacheContainer firstBound;
	public PivotCacheContainer secondBound;
	public MarkupElement544 border;

	public MathFractionElement(int group, int type)
	{
		super(group, type);
	}
	
	@Override
	public void attachChild(int namespaceGroup, int elementNameIndex, ChildElement3 c)
	{
		if (namespaceGroup == 35)
		{
			switch (elementNameIndex)
			{
				// Id 1043 fills secondBound and id 663 fills firstBound, and a later child with
				// the same id replaces the earlier one.
				case 1043:
					setSecondBound((PivotCacheContainer)c);
					return;
				case 663:
					setFirstBound((PivotCacheContainer)c);
					return;
				case 1510:
					setBorder((MarkupElement544)c);
					return;
				default:
					break;
			}
		}

		super.attachChild(namespaceGroup, elementNameIndex, c);
	}
	
	@Override
	public ChildElement3 createChild(int group, int id)
	{
		if (group == 35)
		{
			switch (id)
			{
				case 1510:
					return new MarkupElement544(group, id);
				case 1043:
					return new PivotCacheContainer(group, id);
				case 663:
					return new PivotCacheContainer(group, id);
				default:
					break;
			}
		}
		return super.createChild(group, id);
	}

	public void setFirstBound(PivotCacheContainer value)
	{
		firstBound = value;
	}

	public void setSecondBound(PivotCacheContainer value)
	{
		secondBound = value;
	}

	public void setBorder(MarkupElement544 value)
	{
		border = value;
	}
}
