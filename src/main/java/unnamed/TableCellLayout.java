package unnamed;

import java.util.List;

/**
 * Renders one table. Style layers apply in a fixed order and later layers overwrite earlier
 * fields. Every style and run pushed is counted so it can be popped after the content.
 */
public class TableCellLayout extends LayoutBlock {
	private int styleCount = 0;
	private int runCount = 0;
	private DocxConverter context;
	private SaxContentHandler builder;
	private TableGrid tableGrid;
	private int columnIndex;

	public TableCellLayout() {
	}

	public TableCellLayout(DocxConverter ctx, SaxContentHandler elementBuilder, TableGrid grid) {
		context = ctx;
		builder = elementBuilder;
		tableGrid = grid;
		columnIndex = grid.processedCount;
	}

	private boolean applyCellStyle(DocumentPartHandler style) {
		if (style == null) {
			return false;
		} else {
			this.applyTableProps(style.theme);
			this.applyFrameProps(style.numbering);
			this.renderParagraph(style.pageSetup);
			this.endBlock(style.drawing);
			return true;
		}
	}

	private boolean applyTableProps(SpecialChildrenElement props) {
		if (props == null) {
			return false;
		} else {
			if (props.firstWmlValue != null) {
				applyRowStyle(context.lookupStyleOf("table", props.firstWmlValue.value), props.tableLook);
			}

			applyMargins(props.border);
			return true;
		}
	}

	boolean renderTable(TableElement2 table) throws ParseException2 {
		// The span defaults to 1 when the table has no span property.
		int span = table.sectionProps != null && table.sectionProps.textBody != null ? table.sectionProps.textBody.decimalValue.intValue() : 1;
		width = tableGrid.computeCellSpan(span);
		// Order: default table style, frame handler styles, grid table properties, then this
		// table's own properties.
		applyRowStyle(context.lookupStyle("table"), null);
		if (context.documentContext.tableStack != null) {
			for (int i = 0; i < context.documentContext.tableStack.size(); ++i) {
				applyRowStyle(((TableRenderer) context.documentContext.tableStack.get(i)).pendingTable, null);
			}
		}

		applyTableProps(tableGrid.tableModel.getTableProperties());
		applyTableLayout(table);
		// The table is the document model's current cell only while its content renders.
		context.documentModel.addCell(this);
		renderElements(table.children);
		context.documentModel.endCell();
		// Pops exactly the runs and styles this renderer pushed.
		ParagraphWriter.popParagraphs(runCount);
		ContentConverter.popSaved(styleCount);
		return true;
	}

	private boolean renderSection(SectionElement section) throws ParseException2 {
		return ContentConverter.convert(context, builder, section);
	}

	private boolean applyRowStyle(StyleElementHandler props, TableLook rowCtx) {
		if (props == null) {
			return false;
		} else {
			if (props.runProperties != null) {
				// The base style applies first so the derived style can override it.
				applyRowStyle(context.lookupStyleOf("table", props.runProperties.value), rowCtx);
			}

			applyTableProps(props.sectionSettings);
			applyFrameProps(props.tableStyle);
			SlotHolder styles = TableRenderer.selectBandsForStyle(rowCtx, props.extraElements);
			applyCellStyle(styles.slotS);
			int rowNumber = tableGrid.getRowNumber();
			// Band parity uses rowNumber / rowBandSize, so rowBandSize must be non-zero. With size
			// 2, rows 0-1 are even, 2-3 odd and 4-5 even.
			boolean evenRow = (rowNumber / tableGrid.tableModel.rowStart & 1) == 0;
			if (evenRow) {
				applyCellStyle(styles.slotH);
			} else {
				applyCellStyle(styles.slotG);
			}

			if (rowNumber == 0) {
				applyCellStyle(styles.slotK);
			}

			// In a one-row table both firstRow and lastRow apply, with lastRow last.
			if (rowNumber == tableGrid.tableModel.rowCount - 1) {
				applyCellStyle(styles.slotN);
			}

			boolean evenColumn = (columnIndex / tableGrid.tableModel.colStart & 1) == 0;
			if (evenColumn) {
				applyCellStyle(styles.slotJ);
			} else {
				applyCellStyle(styles.slotI);
			}

			if (columnIndex == 0) {
				applyCellStyle(styles.slotL);
			}

			if (columnIndex == tableGrid.childCount - 1) {
				applyCellStyle(styles.slotM);
			}

			return true;
		}
	}

	private boolean applyMargins(MarginProps props) {
		if (props == null) {
			return false;
		} else {
			if (props.thirdItem != null) {
				paddingBottom = TableRenderer.computeWidthValue(props.thirdItem, 0.0);
			}

			if (props.fourthItem != null) {
				paddingLeft = TableRenderer.computeWidthValue(props.fourthItem, 0.0);
			}

			if (props.sixthItem != null) {
				paddingRight = TableRenderer.computeWidthValue(props.sixthItem, 0.0);
			}

			if (props.firstItem != null) {
				paddingTop = TableRenderer.computeWidthValue(props.firstItem, 0.0);
			}

			return true;
		}
	}

	private boolean renderParagraph(CharStyle paragraph) {
		if (paragraph != null) {
			ContentConverter.pushSaved(paragraph);
			++styleCount;
		}

		return true;
	}

	private boolean applyFrameProps(DrawingElementHandler props) {
		if (props == null) {
			return false;
		} else {
			// The preferred width applies only while width is still 0, so the span width set in
			// renderTable wins.
			if (width == 0.0D && props.outline != null) {
				width = TableRenderer.computeWidthValue(props.outline, 0.0);
			}

			if (props.picture != null) {
				columnCount = BorderCodes.getVerticalAlignCode(props.picture.enumValue);
			}

			applyCellShading(props.nonVisualProps);
			applyBorders(props.shapeProperties);
			applyCellMargins(props.geometry);
			int rowNumber = tableGrid.getRowNumber();
			int columnNumber = tableGrid.getAccumulatedOffset();
			// A negative row number means no merge state, and merge tracking is skipped.
			if (rowNumber >= 0) {
				frameType = tableGrid.tableModel.getRowFlag(rowNumber, columnNumber);
			} else {
				frameType = 0;
			}

			// track vertically merged cells: 1 starts a merge, 3 marks a continued cell
			if (frameType != 0) {
				frameIndex = tableGrid.tableModel.findOrCreateSlot(columnNumber);
				(tableGrid.tableModel.painters[frameIndex]).lastRow = rowNumber + 1;
				if (frameType == 1) {
					(tableGrid.tableModel.painters[frameIndex]).firstRow = rowNumber + 1;
				}

				if (frameType == 3) {
					(tableGrid.tableModel.painters[frameIndex]).status = 103;
				}
			}

			return true;
		}
	}

	private boolean applyBorders(PropertyGroupElement props) {
		if (props == null) {
			return false;
		} else {
			// Slots: 0 top, 1 left, 2 bottom, 3 right, 4 inside horizontal, 5 inside vertical. All
			// six are replaced even when a side is null.
			borders[0] = new ShapeStyle2(props.propertyD);
			borders[1] = new ShapeStyle2(props.propertyB);
			borders[2] = new ShapeStyle2(props.propertyA);
			borders[3] = new ShapeStyle2(props.propertyC);
			borders[4] = new ShapeStyle2(props.propertyF);
			borders[5] = new ShapeStyle2(props.propertyG);
			return true;
		}
	}

	private boolean applyCellMargins(MarginProps props) {
		if (props == null) {
			return false;
		} else {
			if (props.thirdItem != null) {
				// Cell margins resolve against the current width. Table margins in applyMargins
				// use 0.0.
				paddingBottom = TableRenderer.computeWidthValue(props.thirdItem, width);
			}

			if (props.firstItem != null) {
				paddingTop = TableRenderer.computeWidthValue(props.firstItem, width);
			}

			if (props.fourthItem != null) {
				paddingLeft = TableRenderer.computeWidthValue(props.fourthItem, width);
			}

			if (props.sixthItem != null) {
				paddingRight = TableRenderer.computeWidthValue(props.sixthItem, width);
			}

			return true;
		}
	}

	private boolean applyCellShading(ShadingElement props) {
		if (props == null) {
			return false;
		} else {
			if (props.fill != null) {
				trailingIndent = props.fill.getInt();
				// A getInt result of -1 becomes 16777215 (0xFFFFFF) for fill, and 0 for color
				// below.
				if (trailingIndent == -1) {
					trailingIndent = 16777215;
				}
			}

			if (props.color != null) {
				leadingIndent = props.color.getInt();
				if (leadingIndent == -1) {
					leadingIndent = 0;
				}
			}

			if (props.value != null) {
				extraIndent = BorderCodes.getPatternCode(props.value);
			}

			return true;
		}
	}

	private boolean endBlock(BlockElement block) {
		if (block != null) {
			ParagraphWriter.pushParagraph(block);
			++runCount;
		}

		return true;
	}

	public boolean renderElement(ChildElement3 element) throws ParseException2 {
		// Tables and sections are handled here. Everything else goes to the shared renderer.
		return  (element instanceof TableElement2) ? renderTable((TableElement2) element)
				: (element instanceof SectionElement) ? renderSection((SectionElement) element)
				: context.documentContext.process(builder, element);

	}

	public void renderElements(List elements) throws ParseException2 {
		if (elements != null) {
			for (int i = 0; i < elements.size(); ++i) {
				Object item = elements.get(i);
				// Items that are not elements are skipped.
				if (item instanceof ChildElement3) {
					renderElement((ChildElement3) item);
				}
			}
		}
	}

	private boolean applyTableLayout(TableElement2 table) {
		return applyFrameProps(table.sectionProps);
	}
}
