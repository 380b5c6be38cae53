/*
 * The slide master's text styles (txStyles): four partId 24 children in named fields, the three
 * list styles (bodyStyle, otherStyle and titleStyle, each a ChartPartsElement2) and one
 * SlideListElement extLst. addChildElement assigns them by namespaceId, createChild builds only
 * the extLst object itself, and everything else is left to the superclass.
 * It is also the chart of a chart space (1/471): partId 1 children are its title, backWall,
 * plotArea and legend, which ChartDrawingParser reads.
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
					setBodyStyle( (ChartPartsElement2) value);
					return;
				case 824:  // 24/824
					setExtLst( (SlideListElement) value);
					return;
				case 1358:  // 24/1358
					setOtherStyle( (ChartPartsElement2) value);
					return;
				case 1939:  // 24/1939
					setTitleStyle( (ChartPartsElement2) value);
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
					backWall = (DrawingElement7) value;
					return;
				case 1106:  // 1/1106 legend
					legend = (LegendElement) value;
					return;
				case 1443:  // 1/1443 plotArea
					plotArea = (WorksheetContainer) value;
					return;
				case 1937:  // 1/1937 title
					title = (ElementContainer5) value;
					return;
				default:
					break;
			}
		}

		super.addChildElement( partId, namespaceId, value);
	}

	public void setBodyStyle( ChartPartsElement2 bodyStyle)
	{
		this.bodyStyle = bodyStyle;
	}

	public void setExtLst( SlideListElement extLst)
	{
		this.extLst = extLst;
	}

	public ChartPartsElement2 bodyStyle;
	public SlideListElement extLst;
	public DrawingElement7 backWall;
	public LegendElement legend;
	public WorksheetContainer plotArea;
	public ElementContainer5 title;

	@Override
	public ChildElement3 createChild( int partId, int namespaceId)
	{
		// Only 24/824 gets a dedicated object here; the three list style ids are created by the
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

	public ChartPartsElement2 otherStyle;
	public void setOtherStyle( ChartPartsElement2 otherStyle)
	{
		this.otherStyle = otherStyle;
	}

	public ChartPartsElement2 titleStyle;
	public void setTitleStyle( ChartPartsElement2 titleStyle)
	{
		this.titleStyle = titleStyle;
	}
}
