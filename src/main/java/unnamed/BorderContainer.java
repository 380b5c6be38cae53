/*
 * Element that keeps four Border children and a FontFace spacing value in named fields, assigned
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
					setBottomBorder( (Border) value);
					return;
				case 359:
					setLeftBorder( (Border) value);
					return;
				case 1066:
					setRightBorder( (Border) value);
					return;
				case 882:
					setBorderSpacing( (FontFace) value);
					return;
				case 1543:
					setTopBorder( (Border) value);
					return;
				default:
					break;
			}

		}

		super.addChildElement( partId, namespaceId, value);
	}

	public void setLeftBorder( Border value)
	{
		this.leftBorder = value;
	}

	public void setRightBorder( Border value)
	{
		this.rightBorder = value;
	}

	public void setTopBorder( Border value)
	{
		this.topBorder = value;
	}

	public void setBottomBorder( Border value)
	{
		this.bottomBorder = value;
	}

	public void setBorderSpacing( FontFace value)
	{
		this.borderSpacing = value;
	}

	public Border leftBorder;
	public Border rightBorder;
	public Border bottomBorder;
	public Border topBorder;
	public FontFace borderSpacing;
}
