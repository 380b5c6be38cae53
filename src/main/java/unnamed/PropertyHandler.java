/*
 * Collects table-property child elements during parsing. For k 35, each known e code is cast to
 * one typed field and stored there, so a field keeps only the last child seen with its code and
 * stays null when none arrives. Every other pair is passed on to ElementBase.
 */
package unnamed;

public class PropertyHandler extends ElementBase
	{
	public ValueElement7 tableWidth;
	public ItemListNode sectionProps;
	public ValueElement7 tableIndent;
	public ValueElement7 tableBorders;
	public ValueElement7 tableCellMargin;
	public ValueElement7 tableLayout;
	public ValueElement11 tableGrid;
	public TableStyleInfo tableStyle;
	public RelationshipElement2 tableLook;
	public IntegerElement2 tableCellSpacing;
	public ValueElement7 tableCaption;
	public ValueElement7 tableDescription;
	public ValueStringElement tableBorderGroup;

	public PropertyHandler(int t, int i)
		{
		super(t, i);
		}

	public void setTableWidth(ValueElement7 value)
		{
		this.tableWidth= value;
		}

	public void setTableIndent(ValueElement7 value)
		{
		this.tableIndent= value;
		}

	public void setTableBorders(ValueElement7 value)
		{
		this.tableBorders= value;
		}

	/**
	 * Each cast assumes the child built for that code has the field's type; a different type
	 * raises ClassCastException.
	 */
	@Override
	public void addChildElement(int t, int p, ChildElement3 s)
		{

		if(t == 35)
			{
			switch(p)
				{
				case 1619:
					this.setTableDescription((ValueElement7) s);
					break;
				case 1440:
					this.setTableCellSpacing((IntegerElement2) s);
					break;
				case 715:
					this.setTableCellMargin((ValueElement7) s);
					break;
				case 726:
					this.setTableLayout((ValueElement7) s);
					break;
				case 714:
					this.setTableBorders((ValueElement7) s);
					break;
				case 713:
					this.setTableIndent((ValueElement7) s);
					break;
				case 910:
					this.setTableStyle((TableStyleInfo) s);
					break;
				case 792:
					this.setTableGrid((ValueElement11) s);
					break;
				case 221:
					this.setTableWidth((ValueElement7) s);
					break;
				case 698:
					this.setSectionProps((ItemListNode) s);
					break;
				case 1550:
					this.setTableCaption((ValueElement7) s);
					break;
				case 1872:
					this.setTableBorderGroup((ValueStringElement) s);
					break;
				case 1351:
					this.setTableLook((RelationshipElement2) s);
					break;
				default:
					// Unlisted e values under k 35 take the same superclass path as any other k
					// value.
					super.addChildElement(t, p, s);
				}
			}
		else
			{
			super.addChildElement(t, p, s);
			}
		}

	public void setTableBorderGroup(ValueStringElement value)
		{
		this.tableBorderGroup= value;
		}

	public void setTableLook(RelationshipElement2 value)
		{
		this.tableLook= value;
		}

	public void setSectionProps(ItemListNode value)
		{
		this.sectionProps= value;
		}

	public void setTableStyle(TableStyleInfo value)
		{
		this.tableStyle= value;
		}

	public void setTableCellMargin(ValueElement7 value)
		{
		this.tableCellMargin= value;
		}

	public void setTableLayout(ValueElement7 value)
		{
		this.tableLayout= value;
		}

	public void setTableCaption(ValueElement7 value)
		{
		this.tableCaption= value;
		}

	public void setTableDescription(ValueElement7 value)
		{
		this.tableDescription= value;
		}

	public void setTableCellSpacing(IntegerElement2 value)
		{
		this.tableCellSpacing= value;
		}

	public void setTableGrid(ValueElement11 value)
		{
		this.tableGrid= value;
		}
	}
