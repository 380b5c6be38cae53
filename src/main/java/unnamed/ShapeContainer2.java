/*
 * The slide master's text styles (txStyles): four partId 24 children in named fields, the three
 * list styles (topEffect bodyStyle, bottomEffect otherStyle, backEffect titleStyle, each a
 * ChartPartsElement2) and one SlideListElement geometry. addChildElement assigns them by namespaceId, createChild
 * builds only the geometry object itself, and everything else is left to the superclass.
 * It is also the chart of a chart space (1/471): partId 1 children are its title (ornament), back
 * wall (spacing), plot area (lineStyle) and legend, which ChartDrawingParser reads.
 */
package unnamed;

public class ShapeContainer2
	extends ElementBase
{
	public ShapeContainer2( int partId, int namespaceId)
	{
		super( partId, namespaceId);
	}

	@Override
	public void addChildElement( int partId, int namespaceId, ChildElement3 value)
	{
		// Each field keeps the last child received for its id. A value of the wrong type throws
		// ClassCastException at the cast.
		if( ( partId == 24))
		{
			switch( namespaceId)
			{
				case 357:  // 24/357
					setTopEffect( (ChartPartsElement2) value);
					return;
				case 824:  // 24/824
					setGeometry( (SlideListElement) value);
					return;
				case 1358:  // 24/1358
					setBottomEffect( (ChartPartsElement2) value);
					return;
				case 1939:  // 24/1939
					setBackEffect( (ChartPartsElement2) value);
					return;
				default:
					break;
			}

		}

		if( ( partId == 1))
		{
			switch( namespaceId)
			{
				case 296:  // 1/296 backWall
					spacing = (DrawingElement7) value;
					return;
				case 1106:  // 1/1106 legend
					legend = (LegendElement) value;
					return;
				case 1443:  // 1/1443 plotArea
					lineStyle = (WorksheetContainer) value;
					return;
				case 1937:  // 1/1937 title
					ornament = (ElementContainer5) value;
					return;
				default:
					break;
			}
		}

		super.addChildElement( partId, namespaceId, value);
	}

	public void setTopEffect( ChartPartsElement2 value)
	{
		this.topEffect = value;
	}

	public void setGeometry( SlideListElement value)
	{
		this.geometry = value;
	}

	public ChartPartsElement2 topEffect;
	public SlideListElement geometry;
	public DrawingElement7 spacing;
	public LegendElement legend;
	public WorksheetContainer lineStyle;
	public ElementContainer5 ornament;

	@Override
	public ChildElement3 createChild( int partId, int namespaceId)
	{
		// Only 24/824 gets a dedicated object here; the three effect ids are created by the
		// superclass.
		if( ( partId == 24))
		{
			switch( namespaceId)
			{
				case 824:  // 24/824
					return new SlideListElement( partId, namespaceId);
				default:
					break;
			}

		}

		return super.createChild( partId, namespaceId);
	}

	public ChartPartsElement2 bottomEffect;
	public void setBottomEffect( ChartPartsElement2 value)
	{
		this.bottomEffect = value;
	}

	public ChartPartsElement2 backEffect;
	public void setBackEffect( ChartPartsElement2 value)
	{
		this.backEffect = value;
	}
}
