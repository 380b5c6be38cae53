/*
 * Element that keeps four RelationshipElement4 children and a TypefaceElement spacing value in named fields, assigned
 * by (partId, namespaceId).
 */
package unnamed;

public class BorderContainer
	extends ElementBase
{
	public BorderContainer( int partId, int namespaceId)
	{
		super( partId, namespaceId);
	}

	@Override
	public void addChildElement( int partId, int namespaceId, ChildElement3 value)
	{
		// Only partId 24 is handled here. Each case casts the value, so a wrong type throws
		// ClassCastException, and a repeated child replaces the earlier one. Unmatched pairs go to
		// the superclass.
		if( ( partId == 24))
		{
			switch( namespaceId)
			{
				case 358:
					setBottomBorder( (RelationshipElement4) value);
					return;
				case 359:
					setLeftBorder( (RelationshipElement4) value);
					return;
				case 1066:
					setRightBorder( (RelationshipElement4) value);
					return;
				case 882:
					setBorderSpacing( (TypefaceElement) value);
					return;
				case 1543:
					setTopBorder( (RelationshipElement4) value);
					return;
				default:
					break;
			}

		}

		super.addChildElement( partId, namespaceId, value);
	}

	public void setLeftBorder( RelationshipElement4 value)
	{
		this.leftBorder = value;
	}

	public void setRightBorder( RelationshipElement4 value)
	{
		this.rightBorder = value;
	}

	public void setTopBorder( RelationshipElement4 value)
	{
		this.topBorder = value;
	}

	public void setBottomBorder( RelationshipElement4 value)
	{
		this.bottomBorder = value;
	}

	public void setBorderSpacing( TypefaceElement value)
	{
		this.borderSpacing = value;
	}

	public RelationshipElement4 leftBorder;
	public RelationshipElement4 rightBorder;
	public RelationshipElement4 bottomBorder;
	public RelationshipElement4 topBorder;
	public TypefaceElement borderSpacing;
}
