package unnamed;

import java.util.List;

/**
 * Renders one table. Style layers apply in a fixed order and later layers overwrite earlier
 * fields. Every style and run pushed is counted so it can be popped after the content.
 */
public class TableCellLayout extends LayoutBlock {
	private int styleCount = 0;
	private int runCount = 0;
	private DocumentContext context;
	private ElementBuilder builder;
	private TableGrid tableGrid;
	private int columnIndex;

	public TableCellLayout() {
	}

	public TableCellLayout(DocumentContext ctx, ElementBuilder elementBuilder, TableGrid grid) {
		context = ctx;
		builder = elementBuilder;
		tableGrid = grid;
		columnIndex = grid.columnIndex;
	}

	private boolean applyCellStyle(XmlPartElement style) {
		if (style == null) {
			return false;
		} else {
			this.applyTableProps(style.sectionProps);
			this.applyFrameProps(style.fontTable);
			this.renderParagraph(style.paragraphProps);
			this.endBlock(style.shading);
			return true;
		}
	}

	private boolean applyTableProps(SectionProperties props) {
		if (props == null) {
			return false;
		} else {
			if (props.styleRef != null) {
				applyRowStyle(context.findStyle("table", props.styleRef.value), props.rowContext);
			}

			applyMargins(props.cellMargins);
			return true;
		}
	}

	private boolean renderTable(TableElement2 table) throws ParseException {
		// The span defaults to 1 when the table has no span property.
		int span = table.properties != null && table.properties.span != null ? table.properties.span.value.intValue() : 1;
		width = tableGrid.getColumnWidth(span);
		// Order: default table style, frame handler styles, grid table properties, then this
		// table's own properties.
		applyRowStyle(context.getDefaultStyle("table"), null);
		if (context.renderer.frameHandlers != null) {
			for (int i = 0; i < context.renderer.frameHandlers.size(); ++i) {
				applyRowStyle(((TableRenderer) context.renderer.frameHandlers.get(i)).style, null);
			}
		}

		applyTableProps(tableGrid.layout.getTableProperties());
		applyTableLayout(table);
		// The table stays on blockStack only while its content renders.
		context.blockStack.push(this);
		renderElements(table.content);
		context.blockStack.pop();
		// Pops exactly the runs and styles this renderer pushed.
		CounterUtil.popRuns(runCount);
		RecordHandler2.popStyles(styleCount);
		return true;
	}

	private boolean renderSection(SectionElement section) throws ParseException {
		return RecordHandler2.render(context, builder, section);
	}

	private boolean applyRowStyle(RowProps props, RowContext rowCtx) {
		if (props == null) {
			return false;
		} else {
			if (props.basedOn != null) {
				// The base style applies first so the derived style can override it.
				applyRowStyle(context.findStyle("table", props.basedOn.value), rowCtx);
			}

			applyTableProps(props.sectionProps);
			applyFrameProps(props.properties);
			SlotHolder styles = TableRenderer.getConditionalStyles(rowCtx, props.conditions);
			applyCellStyle(styles.wholeTable);
			int rowNumber = tableGrid.getRowNumber();
			// Band parity uses rowNumber / rowBandSize, so rowBandSize must be non-zero. With size
			// 2, rows 0-1 are even, 2-3 odd and 4-5 even.
			boolean evenRow = (rowNumber / tableGrid.layout.rowBandSize & 1) == 0;
			if (evenRow) {
				applyCellStyle(styles.evenRowBand);
			} else {
				applyCellStyle(styles.oddRowBand);
			}

			if (rowNumber == 0) {
				applyCellStyle(styles.firstRow);
			}

			// In a one-row table both firstRow and lastRow apply, with lastRow last.
			if (rowNumber == tableGrid.layout.rowCount - 1) {
				applyCellStyle(styles.lastRow);
			}

			boolean evenColumn = (columnIndex / tableGrid.layout.columnBandSize & 1) == 0;
			if (evenColumn) {
				applyCellStyle(styles.evenColumnBand);
			} else {
				applyCellStyle(styles.oddColumnBand);
			}

			if (columnIndex == 0) {
				applyCellStyle(styles.firstColumn);
			}

			if (columnIndex == tableGrid.columnCount - 1) {
				applyCellStyle(styles.lastColumn);
			}

			return true;
		}
	}

	private boolean applyMargins(MarginProps props) {
		if (props == null) {
			return false;
		} else {
			if (props.thirdItem != null) {
				paddingBottom = TableRenderer.scaleWidth(props.thirdItem, 0.0);
			}

			if (props.fourthItem != null) {
				paddingLeft = TableRenderer.scaleWidth(props.fourthItem, 0.0);
			}

			if (props.sixthItem != null) {
				paddingRight = TableRenderer.scaleWidth(props.sixthItem, 0.0);
			}

			if (props.firstItem != null) {
				paddingTop = TableRenderer.scaleWidth(props.firstItem, 0.0);
			}

			return true;
		}
	}

	private boolean renderParagraph(ParagraphElement paragraph) {
		if (paragraph != null) {
			RecordHandler2.pushStyle(paragraph);
			++styleCount;
		}

		return true;
	}

	private boolean applyFrameProps(FontTable2 props) {
		if (props == null) {
			return false;
		} else {
			// The preferred width applies only while width is still 0, so the span width set in
			// renderTable wins.
			if (width == 0.0D && props.preferredWidth != null) {
				width = props.preferredWidth.getInt(props.preferredWidth.value);
			}

			if (props.setting != null) {
				columnCount = ColorUtil.parse(props.setting.value);
			}

			applyCellShading(props.shading);
			applyBorders(props.borders);
			applyCellMargins(props.margins);
			int rowNumber = tableGrid.getRowNumber();
			int columnNumber = tableGrid.getColumnNumber();
			// A negative row number means no merge state, and merge tracking is skipped.
			if (rowNumber >= 0) {
				frameType = tableGrid.layout.getMergeState(rowNumber, columnNumber);
			} else {
				frameType = 0;
			}

			// track vertically merged cells: 1 starts a merge, 3 marks a continued cell
			if (frameType != 0) {
				frameIndex = tableGrid.layout.getMergeIndex(columnNumber);
				(tableGrid.layout.mergedCells[frameIndex]).endRow = rowNumber + 1;
				if (frameType == 1) {
					(tableGrid.layout.mergedCells[frameIndex]).startRow = rowNumber + 1;
				}

				if (frameType == 3) {
					(tableGrid.layout.mergedCells[frameIndex]).status = 103;
				}
			}

			return true;
		}
	}

	private boolean applyBorders(BorderProps props) {
		if (props == null) {
			return false;
		} else {
			// Slots: 0 top, 1 left, 2 bottom, 3 right, 4 inside horizontal, 5 inside vertical. All
			// six are replaced even when a side is null.
			borders[0] = new BorderValue(props.pivotRef);
			borders[1] = new BorderValue(props.filterRef);
			borders[2] = new BorderValue(props.sortRef);
			borders[3] = new BorderValue(props.cellRef);
			borders[4] = new BorderValue(props.mergeRef);
			borders[5] = new BorderValue(props.hyperlinkRef);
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
				paddingBottom = TableRenderer.scaleWidth(props.thirdItem, width);
			}

			if (props.firstItem != null) {
				paddingTop = TableRenderer.scaleWidth(props.firstItem, width);
			}

			if (props.fourthItem != null) {
				paddingLeft = TableRenderer.scaleWidth(props.fourthItem, width);
			}

			if (props.sixthItem != null) {
				paddingRight = TableRenderer.scaleWidth(props.sixthItem, width);
			}

			return true;
		}
	}

	private boolean applyCellShading(CellShadingProps props) {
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

			if (props.pattern != null) {
				extraIndent = ColorUtil.parse(props.pattern);
			}

			return true;
		}
	}

	private boolean endBlock(BlockElement block) {
		if (block != null) {
			CounterUtil.pushRun(block);
			++runCount;
		}

		return true;
	}

	public boolean renderElement(ChildElement3 element) throws ParseException {
		// Tables and sections are handled here. Everything else goes to the shared renderer.
		return  (element instanceof TableElement2) ? renderTable((TableElement2) element)
				: (element instanceof SectionElement) ? renderSection((SectionElement) element)
				: context.renderer.render(builder, element);

	}

	public void renderElements(List elements) throws ParseException {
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
		return applyFrameProps(table.properties);
	}
}
