package unnamed;

import java.util.List;

/**
 * Helper provides methods to write an table to the
 * DocxConverter.DocumentModel.
 */
public class TableBuilder extends LayoutBlock {
	/**
	 * Create an empty <code>TableBuilder</code>.
	 */
	public TableBuilder() {
		super();
	}

	/**
	 * Creates a new <code>TableBuilder</code> for the given converter, target
	 * model and cell renderer.
	 * 
	 * @param mainBuilder
	 *            the converter
	 * @param targetModel
	 *            the target document model
	 * @param tableInfo
	 *            the cell renderer
	 */
	public TableBuilder(DocxConverter mainBuilder, SaxContentHandler targetModel, ElementRenderer tableInfo) {
		this.tableSink = mainBuilder;
		this.cellSink = targetModel;
		this.cellPosition = tableInfo;
		this.colIndex = tableInfo.elementCount;
	}

	/**
	 * Add a run to the table. This means some attributes does not depend on a
	 * specific cell.
	 * 
	 * @param aRun
	 *            the run
	 */
	private boolean applyRun(DocumentPartHandler aRun) {
		boolean finishedOk = true;
		if (aRun == null) {
			finishedOk = false;
		} else {
			applyFieldRun(aRun.theme);
			applyCellInfo(aRun.numbering);
			addBlock(aRun.pageSetup); // add block of content
			addParagraph(aRun.drawing); // add paragraph of content
		}
		return finishedOk;
	}

	/**
	 * Applies table-level properties: the referenced parent style and the
	 * margins.
	 *
	 * @param aRun
	 *            the run
	 */
	private boolean applyFieldRun(SpecialChildrenElement aRun) {
		boolean finishedOk = true;
		if (aRun == null) {
			finishedOk = false;
		} else {
			if (aRun.firstWmlValue != null) {
				applyCellBorders(tableSink.lookupStyleOf("table", aRun.firstWmlValue.value), aRun.tableLook);
			}
			applyMargins(aRun.border);
		}
		return finishedOk;
	}

	/**
	 * A missing grid span counts as one column when computing the width. Style layers go from the
	 * default table style, then each open enclosing table, then margins and this table's own
	 * properties, so later layers overwrite earlier ones.
	 */
	boolean applyTable(TableElement2 tbl) throws ParseException2 {
		int columnCount = (tbl.sectionProps == null) || (tbl.sectionProps.textBody==null) ? 1 : tbl.sectionProps.textBody.decimalValue.intValue();
		this.width = cellPosition.computeSize(columnCount);

		// apply table style

		applyCellBorders(tableSink.lookupStyle("table"), null);

		if (tableSink.documentContext.tableStack != null) {
			for (int i = 0; i < tableSink.documentContext.tableStack.size(); ++i) // next nested
			{
				// table
				applyCellBorders(((TableRenderer) tableSink.documentContext.tableStack.get(i)).pendingTable, null);
			}
		}
		applyFieldRun(cellPosition.tableInfo.getTableProperties());
		applyTableProps(tbl);

		// Children are processed while this builder is the current block; the push and pop must
		// stay paired.
		tableSink.documentModel.pushBlock(this);
		processElements(tbl.children);
		tableSink.documentModel.popBlock();
		// now remove the trash from the backup list
		ParagraphWriter.popParagraphs(elementCount);
		ContentConverter.popSaved(blockCount);
		return true;
	}

	private boolean applyCellContent(SectionElement node) throws ParseException2 {
		return ContentConverter.convert(tableSink, cellSink, node);
	}

	/**
	 * The parent style is applied first, recursively, so the child style overwrites it. A cyclic
	 * parent chain would not end.
	 */
	private boolean applyCellBorders(StyleElementHandler aCellProps, TableLook setting) {
		boolean finishedOK = false;
		if (aCellProps != null) {
			if (aCellProps.runProperties != null) {
				applyCellBorders(tableSink.lookupStyleOf("table", aCellProps.runProperties.value), setting);
			}
			applyFieldRun(aCellProps.sectionSettings);
			applyCellInfo(aCellProps.tableStyle); // from cell

			SlotHolder slot = TableRenderer.selectBandsForStyle(setting, aCellProps.extraElements);

			// update cell props from style, first from aTableBands
			applyRun(slot.slotS); // from the base style band

			int cellRow = cellPosition.getRowNumber();
			// Rows are banded in groups of trailingRowCount. For example, with a size of 2, rows 0
			// and 1 take the odd band and rows 2 and 3 the even one. A size of zero throws
			// ArithmeticException.
			boolean oddRow = (cellRow / cellPosition.tableInfo.rowStart & 0x01) == 0;
			if (oddRow) {
				applyRun(slot.slotH); // from odd rowband style band
			} else {
				applyRun(slot.slotG); // from even rowband style band
			}
			if (cellRow == 0) {
				applyRun(slot.slotK); // from first row style band
			}
			if (cellRow == cellPosition.tableInfo.rowCount - 1) {
				applyRun(slot.slotN); // from last row style band
			}
			// Columns are banded the same way, by colStart.
			boolean oddCol = (colIndex / cellPosition.tableInfo.colStart & 0x01) == 0;
			if (oddCol) {
				applyRun(slot.slotJ); // from odd column band style band
			} else {
				applyRun(slot.slotI); // from even column band style band
			}
			if (colIndex == 0) {
				applyRun(slot.slotL); // from first column style band
			}
			if (colIndex == cellPosition.runCount-1) {
				applyRun(slot.slotM); // from last column style band
			}
			finishedOK = true;
		}
		return finishedOK;
	}

	private boolean applyMargins(MarginProps aMargins) {
		boolean finishedOK = true;
		if (aMargins == null) {
			finishedOK = false;
		} else {
			if (aMargins.firstItem != null) {
				this.paddingBottom = TableRenderer.computeWidthValue(aMargins.firstItem, 0.0d);
			}
			if (aMargins.thirdItem != null) {
				this.paddingLeft = TableRenderer.computeWidthValue(aMargins.thirdItem, 0.0d);
			}
			if (aMargins.fourthItem != null) {
				this.paddingRight = TableRenderer.computeWidthValue(aMargins.fourthItem, 0.0d);
			}
			if (aMargins.sixthItem != null) {
				this.paddingTop = TableRenderer.computeWidthValue(aMargins.sixthItem, 0.0d);
			}
		}
		return finishedOK;
	}

	private boolean addBlock(CharStyle aBlock) {
		if (aBlock != null) {
			ContentConverter.pushSaved(aBlock);
			++blockCount;
		}
		return true;
	}

	/**
	 * 
	 * @param cellProps
	 *            the cell properties
	 */
	private boolean applyCellInfo(DrawingElementHandler cellProps) {
		boolean finishedOK = false;
		if (cellProps != null) {
			// The cell width only fills in a width not already set by applyTable; a percentage
			// width gives 0 here.
			if (this.width == 0.0d) {
				if (cellProps.outline != null) {
					this.width = TableRenderer.computeWidthValue(cellProps.outline, 0.0d);
				}
			}
			if (cellProps.picture != null) {
				this.columnCount = BorderCodes.getVerticalAlignCode(cellProps.picture.enumValue);
			}
			applyPadding(cellProps.geometry);
			applyBorders(cellProps.shapeProperties);
			applyColors(cellProps.nonVisualProps);

			int cellRow = cellPosition.getRowNumber();
			int cellColumn = cellPosition.getOffset();
			// A negative row gives placement 0, which means no span is tracked. Otherwise the span
			// records an end row one past the current row; placement 1 also sets its start row,
			// and placement 3 sets status 103.
			this.frameType = cellRow >= 0 ? cellPosition.tableInfo.getRowFlag(cellRow, cellColumn) : 0;

			if (this.frameType != 0) {
				this.frameIndex = cellPosition.tableInfo.findOrCreateSlot(cellColumn);
				cellPosition.tableInfo.painters[this.frameIndex].lastRow = cellRow + 1;

				if (this.frameType == 1)
				{
					cellPosition.tableInfo.painters[this.frameIndex].firstRow = cellRow + 1;
				}
				if (this.frameType == 3)
				{
					cellPosition.tableInfo.painters[this.frameIndex].status = 103;
				}
			}
			finishedOK = true;
		}
		return finishedOK;
	}

	private boolean applyBorders(PropertyGroupElement borders) {
		boolean finishedOk = false;
		if (borders != null) {
			this.borders[0] = new ShapeStyle2(borders.propertyD);
			this.borders[1] = new ShapeStyle2(borders.propertyB);
			this.borders[2] = new ShapeStyle2(borders.propertyA);
			this.borders[3] = new ShapeStyle2(borders.propertyC);
			this.borders[4] = new ShapeStyle2(borders.propertyF);
			this.borders[5] = new ShapeStyle2(borders.propertyG);
			finishedOk = true;
		}
		return finishedOk;
	}

	private boolean applyTableProps(TableElement2 tableInfo) {
		return applyCellInfo(tableInfo.sectionProps);
	}

	/**
	 * Percentages resolve against this.width, so the width must be set before padding is applied.
	 */
	private boolean applyPadding(MarginProps padding) {
		boolean finishedOk = true;
		if (padding == null) {
			finishedOk = false;
		} else {
			if (padding.firstItem != null)
			{
				this.paddingBottom = TableRenderer.computeWidthValue(padding.firstItem, this.width);
			}
			if (padding.sixthItem != null)
			{
				this.paddingTop = TableRenderer.computeWidthValue(padding.sixthItem, this.width);
			}
			if (padding.thirdItem != null)
			{
				this.paddingLeft = TableRenderer.computeWidthValue(padding.thirdItem, this.width);
			}
			if (padding.fourthItem != null)
			{
				this.paddingRight = TableRenderer.computeWidthValue(padding.fourthItem, this.width);
			}
		}
		return finishedOk;
	}

	private boolean applyColors(ShadingElement colors) {
		boolean finishedOk = false;
		if (colors != null) {
			if (colors.fill != null) {
				this.endOffset = colors.fill.getInt();
				// -1 means the color was not given: the fill falls back to 0xFFFFFF and the color
				// to 0.
				if (this.endOffset == -1) {
					this.endOffset = 0x0ffffff;
				}
			}
			if (colors.color != null) {
				this.startOffset = colors.color.getInt();
				if (this.startOffset == -1) {
					this.startOffset = 0;
				}
			}
			if (colors.value != null) {
				this.sequence = BorderCodes.getPatternCode(colors.value);
			}
			finishedOk = true;
		}
		return finishedOk;
	}

	private boolean addParagraph(BlockElement aParagraph) {
		if (aParagraph != null) {
			ParagraphWriter.pushParagraph(aParagraph);
			++elementCount;
		}
		return true;
	}

	// CONTENT HANDLING

	/** Cell shading: fill and pattern colour (-1 none) and the pattern code, kept for the layout. */
	int startOffset = -1;

	int endOffset = -1;

	int sequence;

	private int blockCount = 0;

	private int elementCount = 0;

	// helpers
	private DocxConverter tableSink;

	private SaxContentHandler cellSink;

	private ElementRenderer cellPosition;

	private int colIndex;

	/**
	 * Paragraphs become cell content and nested tables recurse; anything else goes to the table
	 * handler.
	 */
	public boolean processElement(ChildElement3 aObject) throws ParseException2 {
		if (aObject instanceof SectionElement) {
			return applyCellContent((SectionElement) aObject);
		}
		if (aObject instanceof TableElement2) {
			return new TableBuilder(tableSink, cellSink, cellPosition).applyTable((TableElement2) aObject);
		}
		return tableSink.documentContext.process(cellSink, aObject);
	}

	/**
	 * Entries that are not ChildElement3 are skipped, and each child's result is ignored.
	 */
	public void processElements(List array) throws ParseException2 {
		if (array != null) {
			for (int i = 0; i < array.size(); ++i)
			{
				Object current = array.get(i);
				if (current instanceof ChildElement3) {
					processElement((ChildElement3) current);
				}
			}
		}
	}
}
