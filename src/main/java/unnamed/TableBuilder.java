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
			if (aRun.parentStyle != null) {
				applyCellBorders(tableSink.lookupStyleOf("table", aRun.parentStyle.styleId), aRun.look);
			}
			applyMargins(aRun.margins);
		}
		return finishedOk;
	}

	/**
	 * A missing grid span counts as one column when computing the width. Style layers go from the
	 * default table style, then each open enclosing table, then margins and this table's own
	 * properties, so later layers overwrite earlier ones.
	 */
	private boolean applyTable(WordElement tbl) throws ParseException2 {
		int columnCount = (tbl.styles == null) || (tbl.styles.columnSpan==null) ? 1 : tbl.styles.columnSpan.value.intValue();
		this.width = cellPosition.computeSize(columnCount);

		// apply table style

		applyCellBorders(tableSink.lookupStyle("table"), null);

		if (tableSink.tableHandler.openTables != null) {
			for (int i = 0; i < tableSink.tableHandler.openTables.size(); ++i) // next nested
			{
				// table
				applyCellBorders(((TableRenderer) tableSink.tableHandler.openTables.get(i)).pendingTable, null);
			}
		}
		applyMargins(cellPosition.tableInfo.getTableProperties());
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

	private boolean applyCellContent(ParagraphNode2 node) throws ParseException2 {
		return ContentConverter.convert(tableSink, cellSink, node);
	}

	/**
	 * The parent style is applied first, recursively, so the child style overwrites it. A cyclic
	 * parent chain would not end.
	 */
	private boolean applyCellBorders(TableStyleElement aCellProps, TableLookElement setting) {
		boolean finishedOK = false;
		if (aCellProps != null) {
			if (aCellProps.parentStyle != null) {
				applyCellBorders(tableSink.lookupStyleOf("table", aCellProps.parentStyle.styleId), setting);
			}
			applyFieldRun(aCellProps.tableProperties);
			applyCellInfo(aCellProps.cellProperties); // from cell

			SlotHolder2 slot = TableRenderer.selectBandsForStyle(setting, aCellProps.styleBands);

			// update cell props from style, first from aTableBands
			applyFieldRun(slot.baseBand); // from the base style band

			int cellRow = cellPosition.getRowNumber();
			// Rows are banded in groups of trailingRowCount. For example, with a size of 2, rows 0
			// and 1 take the odd band and rows 2 and 3 the even one. A size of zero throws
			// ArithmeticException.
			boolean oddRow = (cellRow / cellPosition.tableInfo.trailingRowCount & 0x01) == 0;
			if (oddRow) {
				applyMargins(slot.oddRowBand); // from odd rowband style band
			} else {
				applyMargins(slot.evenRowBand); // from even rowband style band
			}
			if (cellRow == 0) {
				applyMargins(slot.firstRow); // from first row style band
			}
			if (cellRow == cellPosition.tableInfo.rowCount - 1) {
				applyMargins(slot.lastRow); // from last row style band
			}
			// Columns are banded the same way, by leadingRowCount.
			boolean oddCol = (colIndex / cellPosition.tableInfo.leadingRowCount & 0x01) == 0;
			if (oddCol) {
				applyMargins(slot.oddColumnBand); // from odd column band style band
			} else {
				applyMargins(slot.evenColumnBand); // from even column band style band
			}
			if (colIndex == 0) {
				applyMargins(slot.firstColumn); // from first column style band
			}
			if (colIndex == cellPosition.runCount-1) {
				applyMargins(slot.lastColumn); // from last column style band
			}
			finishedOK = true;
		}
		return finishedOK;
	}

	private boolean applyMargins(BorderElement aMargins) {
		boolean finishedOK = true;
		if (aMargins == null) {
			finishedOK = false;
		} else {
			if (aMargins.bottom != null) {
				this.paddingBottom = TableRenderer.computeWidthValue(aMargins.bottom, 0.0d);
			}
			if (aMargins.left != null) {
				this.paddingLeft = TableRenderer.computeWidthValue(aMargins.left, 0.0d);
			}
			if (aMargins.right != null) {
				this.paddingRight = TableRenderer.computeWidthValue(aMargins.right, 0.0d);
			}
			if (aMargins.top != null) {
				this.paddingTop = TableRenderer.computeWidthValue(aMargins.top, 0.0d);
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
	private boolean applyCellInfo(RecordDispatcher cellProps) {
		boolean finishedOK = false;
		if (cellProps != null) {
			// The cell width only fills in a width not already set by applyTable.
			if (this.width == 0.0d) {
				if (cellProps.cellWidth != null) {
					this.width = cellProps.cellWidth.getInt(cellProps.cellWidth.widthType);
					// here we must handle type
				}
			}
			if (cellProps.alignment != null) {
				// here we must handle type
				this.columnCount = BorderCodes.getLineJoinCode(cellProps.alignment.value);
			}
			applyPadding(cellProps.margins);
			applyBorders(cellProps.borders);
			applyColors(cellProps.shading);

			int cellRow = cellPosition.getRowNumber();
			int cellColumn = cellPosition.getOffset();
			// A negative row gives placement 0, which means no span is tracked. Otherwise the span
			// records an end row one past the current row; placement 1 also sets its start row,
			// and placement 3 sets status 103.
			this.placement = cellRow >= 0 ? cellPosition.tableInfo.getRowFlag(cellRow, cellColumn) : 0;

			if (this.placement != 0) {
				this.rowIndex = cellPosition.tableInfo.findOrCreateSlot(cellColumn);
				cellPosition.tableInfo.spans[this.rowIndex].endRow = cellRow + 1;

				if (this.placement == 1)
				{
					cellPosition.tableInfo.spans[this.rowIndex].startRow = cellRow + 1;
				}
				if (this.placement == 3)
				{
					cellPosition.tableInfo.spans[this.rowIndex].status = 103;
				}
			}
			finishedOK = true;
		}
		return finishedOK;
	}

	private boolean applyBorders(TableElement2 borders) {
		boolean finishedOk = false;
		if (borders != null) {
			this.borders[0] = new ShapeStyle2(borders.tableCell);
			this.borders[1] = new ShapeStyle2(borders.tableGrid);
			this.borders[2] = new ShapeStyle2(borders.tableProperties);
			this.borders[3] = new ShapeStyle2(borders.tableRow);
			this.borders[4] = new ShapeStyle2(borders.frameProps);
			this.borders[5] = new ShapeStyle2(borders.bookmarkStart);
			finishedOk = true;
		}
		return finishedOk;
	}

	private boolean applyTableProps(WordElement tableInfo) {
		return applyCellInfo(tableInfo.styles);
	}

	/**
	 * Percentages resolve against this.width, so the width must be set before padding is applied.
	 */
	private boolean applyPadding(ShapeStyleRefs padding) {
		boolean finishedOk = true;
		if (padding == null) {
			finishedOk = false;
		} else {
			if (padding.bottom != null)
			{
				this.paddingBottom = TableRenderer.computeWidthValue(padding.bottom, this.width);
			}
			if (padding.top != null)
			{
				this.paddingTop = TableRenderer.computeWidthValue(padding.top, this.width);
			}
			if (padding.left != null)
			{
				this.paddingLeft = TableRenderer.computeWidthValue(padding.left, this.width);
			}
			if (padding.right != null)
			{
				this.paddingRight = TableRenderer.computeWidthValue(padding.right, this.width);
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
				this.sequence = BorderCodes.getColorIndex(colors.value);
			}
			finishedOk = true;
		}
		return finishedOk;
	}

	private boolean addParagraph(ObjectRegistry aParagraph) {
		if (aParagraph != null) {
			ParagraphWriter.pushParagraph(aParagraph);
			++elementCount;
		}
		return true;
	}

	// CONTENT HANDLING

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
		if (aObject instanceof ParagraphNode2) {
			return applyCellContent((ParagraphNode2) aObject);
		}
		if (aObject instanceof WordElement) {
			return applyTable((WordElement) aObject);
		}
		return tableSink.tableHandler.handleElement(cellSink, aObject);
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
