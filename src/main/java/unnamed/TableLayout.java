/*
 * Lays out a table's rows (ParagraphLayout objects whose cells are LayoutBlocks) and prints them
 * across columns and pages. placeRows and printRow test each row against the section's bottom and
 * move it, with its cells, to the cursor when a column or page break is taken, repeating a pinned
 * first row at the new position. When splitMode is nonzero, printTable goes through tryPrintSplit,
 * which either walks rows in passes with printAllPages or batches them with layoutRows, repeating
 * alwaysVisible rows at each page top and tiling the context's first drawing over pages with
 * printCells. Fields such as position, anchorX/anchorY, pendingOffset, pageOffset, lastPosition,
 * drawnPages, requiredPages, shiftX and shiftY are shared state that carries these steps from row
 * to row and page to page.
 */
package unnamed;

import java.util.Vector;

public class TableLayout {
	/**
	 * Replaces the floats of the last cell in lastRow and writes the cell back into the same slot.
	 * lastRow must be set and hold at least one cell, since both the index and lastCell() refer to
	 * its final element.
	 */
	public void setLastCellContent(Vector val) {
		int idx = lastRow.cells.size()-1;
		LayoutBlock lb = lastRow.lastCell();
		lb.floats = val;
		lastRow.cells.setElementAt(lb, idx);
	}
	/**
	 * Empties rows in place, so the same Vector stays shared with anyone holding it, and clears
	 * lastRow, rowIndex, phase and scrollOffset. All other layout settings are kept for reuse.
	 */
	public void reset() {
		scrollOffset = 0.0;
		if (rows!=null)
			rows.removeAllElements();
		lastRow = null;
		rowIndex = 0;
		phase = 0;
	}
	/**
	 * Builds a new table with the same settings. pageBreaks, regions and cellBorders get new
	 * arrays, but the MergeRegion and BorderSegment elements are the same objects. lastRow,
	 * borderStyle and pinnedRows are shared references. groupIndex, painters, ready,
	 * paperOrientation, fitWidth, fitHeight and overflowed keep the new object's defaults.
	 */
	public TableLayout copy() {
		TableLayout nt = new TableLayout();

		nt.tableId = tableId;
		nt.splitMode = splitMode;
		if (pageBreaks!=null) {
			nt.pageBreaks = new int[pageBreaks.length];
			for (int i=0; i<pageBreaks.length; i++)
				nt.pageBreaks[i] = pageBreaks[i];
		}
		if (regions!=null) {
			nt.regions = new MergeRegion[regions.length];
			for (int i=0; i<regions.length; i++)
				nt.regions[i] = regions[i];
		}
		// Points are duplicated with copyPoint, so moving the copy's anchors does not touch this
		// table's Point objects.
		if (lastPosition!=null)
			nt.lastPosition = (Point)lastPosition.copyPoint();
		if (pageOffset!=null)
			nt.pageOffset = (Point)pageOffset.copyPoint();
		nt.drawnPages = drawnPages;
		nt.offsetX = offsetX;
		nt.offsetY = offsetY;
		nt.requiredPages = requiredPages;
		nt.startX = startX;
		nt.startY = startY;
		nt.verticalOffset = verticalOffset;
		nt.horizontalOffset = horizontalOffset;
		nt.verticalAnchor = verticalAnchor;
		nt.horizontalAnchor = horizontalAnchor;
		nt.floatMode = floatMode;
		nt.margin = margin;
		nt.spacingAfter = spacingAfter;
		nt.enabled = enabled;
		nt.autoFit = autoFit;
		if (position!=null)
			nt.position = (Point)position.copyPoint();
		nt.anchorX = anchorX;
		nt.anchorY = anchorY;
		nt.lastX = lastX;
		nt.lastY = lastY;
		nt.rowHeight = rowHeight;
		nt.alignment = alignment;
		nt.vAlignment = vAlignment;
		nt.indent = indent;
		nt.scrollOffset = scrollOffset;
		nt.spanCount = spanCount;
		nt.rowIndex = rowIndex;
		nt.colIndex = colIndex;
		nt.phase = phase;
		nt.padding = padding;
		nt.spacing = spacing;
		nt.hidden = hidden;
		if (borderStyle!=null)
			nt.borderStyle = borderStyle;
		nt.pendingOffset = pendingOffset;
		nt.extraHeight = extraHeight;
		// Rows are handed to PageLayout.copyElements, which fills the new table's own Vector
		// created by the field initializer.
		if (rows!=null) {
			PageLayout.copyElements(rows, nt.rows);
		}
		nt.lastRow = lastRow;
		nt.gap = gap;
		if (cursor!=null)
			nt.cursor = (Point)cursor.copyPoint();
		nt.floating = floating;
		nt.hasFrame = hasFrame;
		nt.wrapped = wrapped;
		nt.startRow = startRow;
		nt.endRow = endRow;
		nt.totalWidth = totalWidth;
		nt.pinnedRows = pinnedRows;
		nt.pinnedHeight = pinnedHeight;
		nt.startPage = startPage;
		if (originPoint!=null)
			nt.originPoint = (Point)originPoint.copyPoint();
		nt.shiftX = shiftX;
		nt.shiftY = shiftY;
		if (cellBorders!=null) {
			nt.cellBorders = new BorderSegment[cellBorders.length];
			for (int i=0; i<cellBorders.length; i++)
				nt.cellBorders[i] = cellBorders[i];
		}
		return nt;
	}
	/**
	 * Places rows in order while they are being laid out. Once a row has been moved to a new
	 * column or page, dX/dY hold the total move, and every later row is shifted by the same amount
	 * before it is tested. Example: a row at y=700 breaks with the cursor at y=72, so sy=628. The
	 * next row at y=720 is then shifted to y=92.
	 */
	public void placeRows(DocumentContext context) throws ParseException2 {
		boolean defer = context.layoutPass;
		// Neighbour links must exist before any cell is measured or shifted.
		linkNeighbors();
		// Align a positioned or aligned table
		//
		if ((horizontalOffset<0 || verticalOffset<0 || alignment>0) && !defer)
			applyOffsets(context);
		double dX = 0, dY = 0;
		int shifts = 0;
		for (int i=0; i<rows.size(); i++) {
			ParagraphLayout row = (ParagraphLayout)rows.elementAt(i);
			if (dY!=0 || dX!=0)
				shiftRow(context, row, false, -dX, -dY);
			double rx = row.position.x;
			double ry = row.position.y;
			double nx = rx-dX;
			double ny = ry-dY;
			// topPadding is used as the row height; printRow fills it through measureRow.
			double rh = row.topPadding;
			boolean breaks = false;
			// Only inline tables (floatMode 0) in an unsuppressed block can break; floating tables
			// keep their positions.
			if (floatMode==0 && !context.blockFormat.suppressed)
				breaks = context.section.breakColumnOrPageNow(context, rh, null, nx, ny, true);
			Log2.log(3, "Trying row x=%f y=%f height=%f", nx, ny, rh);
			Log2.log(3, " result=%d\n", breaks?1:0);
			if (breaks) {
				shifts++;
				// Stops with a ParseException after more than ten breaks within one table, which
				// bounds the loop when rows never fit.
				if (shifts>10)
					throw new ParseException("Too many table breaks");
				// The break leaves the section cursor at the new column or page, so the gap from
				// the row to the cursor becomes the row's move.
				double sx = nx-context.section.cursorX;
				double sy = ny-context.section.cursorY;
				nx -= sx;
				ny -= sy;
				row.position.x = nx;
				row.position.y = ny;
				shiftRow(context, row, false, -sx, -sy);
				dY += sy;
				dX += sx;
				// A break consumes any pending vertical offset.
				pendingOffset = 0;
			} else {
				row.position.x = nx;
				row.position.y = ny;
			}
			printRow(context, row);
		}
	}
	public RowSpan createPainter() {
		return new RowSpan(this);
	}
	/**
	 * Returns the final row, or null when rows is empty. This is separate from the lastRow field.
	 */
	public ParagraphLayout lastRow() {
		ParagraphLayout lp = null;
		int sz = rows.size()-1;
		if (sz>=0)
			lp = (ParagraphLayout)rows.elementAt(sz);
		return lp;
	}
	/**
	 * Moves every row to one x computed from the widest row. Alignment 1 centres inside the
	 * current flow object, the column or the page, and alignment 2 right-aligns. Any other value
	 * leaves start at 0. Example: pageWidth 612 and width 400 centre to start=106.
	 */
	public void alignHorizontally(DocumentContext context) {
		double dist = maxRowWidth();
		double start = 0.0;
		ContentFlow cont = context.currentFlowObject();
		if (alignment==1) {
			if (cont!=null)
				start = (cont.getMinX()+cont.getMaxX())/2.0-dist/2.0;
			else {
				if (context.section.numColumns>1)
					start = (context.section.columnWidth-dist)/2.0;
				else
					start = (context.section.pageWidth-dist)/2.0;
			}
		} else if (alignment==2) {
			if (cont!=null)
				start = cont.getMaxX() - dist;
			else {
				if (context.section.numColumns>1)
					start = context.section.columnWidth-dist;
				else
					start = context.section.pageWidth-context.section.rightMarginFor(context.section.sectionIndex)-dist;
			}
		}
		// A table wider than the area would get a negative start, so it is pinned to the left at
		// 0.
		if (start<0)
			start = 0;
		position = new Point(start, position.y);
		for (int i=0; i<rows.size(); i++) {
			ParagraphLayout row = (ParagraphLayout)rows.elementAt(i);
			// xx is the old x minus start. Only each cell's text fragments are moved by it;
			// LayoutBlock positions are left as they were.
			double xx = row.position.x;
			row.position.x = start;
			xx -= start;
			for (int j=0; j<row.cells.size(); j++) {
				LayoutBlock lb = (LayoutBlock)row.cells.elementAt(j);
				for (int k=0; k<lb.fragments.size(); k++) {
					TextRun2 anch = (TextRun2)lb.fragments.elementAt(k);
					anch.position.x -= xx;
				}
			}
		}
	}
	/**
	 * Counts one more span on the cell at index rowIndex-1 of lastRow. rowIndex must be at least 1
	 * and within that row's cells.
	 */
	public void bumpLastRowSpan() {
		LayoutBlock lb = (LayoutBlock)lastRow.cells.elementAt(rowIndex-1);
		lb.count++;
	}
	/**
	 * Sets anchorX/anchorY and copies them into lastX/lastY. Being inside a box marks the table as
	 * framed, which printRow uses to skip page breaking.
	 */
	public void computeAnchor(DocumentContext context) {
		if (context.currentBox() != null) {
			hasFrame = true;
		}
		// Inline tables start at the section cursor, indented by indent.
		if (floatMode==0 && !floating) {
			anchorX = context.section.cursorX + indent;
			anchorY = context.section.cursorY;
			lastX = anchorX;
			lastY = anchorY;
		} else {
			// horizontalAnchor 1 measures from the left margin, 2 uses horizontalOffset as is, and
			// 0 measures from the section's left edge. Other values leave anchorX as it was.
			if (horizontalAnchor==1)
				anchorX = context.section.leftMarginFor(context.section.sectionIndex)+horizontalOffset;
			else if (horizontalAnchor==2)
				anchorX = horizontalOffset;
			else if (horizontalAnchor==0)
				anchorX = context.section.getLeftEdge(context)+horizontalOffset;
			// A zero verticalOffset always follows the cursor. Otherwise verticalAnchor 0 is
			// relative to the top margin, 1 is absolute, and 2 is relative to the cursor.
			if (verticalOffset==0)
				anchorY = context.section.cursorY;
			else if (verticalAnchor==0)
				anchorY = context.section.topMarginFor(context.section.sectionIndex)+verticalOffset;
			else if (verticalAnchor==1)
				anchorY = verticalOffset;
			else if (verticalAnchor==2)
				anchorY = context.section.cursorY+verticalOffset;
			lastX = anchorX;
			lastY = anchorY;
		}
	}
	/**
	 * Only the first row can be pinned here. Returns null when there are no rows or the first row
	 * is not alwaysVisible.
	 */
	public ParagraphLayout firstPinnedRow() {
		ParagraphLayout row = null;
		if (rows.size()>0) {
			ParagraphLayout lr = (ParagraphLayout)rows.elementAt(0);
			if (lr.alwaysVisible)
				row = lr;
		}
		return row;
	}
	/**
	 * Keeps rows only when some flow on the context's columnStack comes from a cell of a table
	 * with this tableId. Among those rows, it keeps the ones that are not hidden or are
	 * alwaysVisible, and returns how many were kept. If none are kept, rows becomes null, and
	 * addRow then throws.
	 */
	public int removeHiddenRows(DocumentContext context) {
		boolean isOpen = hasRowWithId(context);
		int cnt = 0;
		if (rows!=null) {
			Vector<Object> newList = null;
			for (int i=0; i<rows.size(); i++) {
				ParagraphLayout lp = (ParagraphLayout)rows.elementAt(i);
				if (isOpen && (!lp.hidden || lp.alwaysVisible)) {
					if (newList==null) {
						newList = new Vector<Object>();
					}
					newList.addElement(lp);
				}
			}
			// The kept rows are refilled into the same Vector, so references to rows held
			// elsewhere see the filtered list.
			rows.removeAllElements();
			if (newList==null)
				rows = null;
			else {
				cnt = newList.size();
				for (int i=0; i<cnt; i++) {
					ParagraphLayout lp = (ParagraphLayout)newList.elementAt(i);
					rows.addElement(lp);
				}
			}
		}
		return cnt;
	}
	/**
	 * Split tables (splitMode nonzero) first try page splitting from the current page index.
	 * Otherwise rows that are hidden or not visible are printed and marked hidden. At the first
	 * row that is visible and not hidden, the method clears its visible flag and returns, so the
	 * layoutCells pass runs only when no such row exists.
	 */
	public void printTable(DocumentContext context) throws ParseException2 {
		boolean printed = false;
		Log2.log(3, "Printing Table (%f,%f)\n", position.x, position.y);
		if (splitMode!=0) {
			startPage = context.section.pageIndex;
			printed = tryPrintSplit(context);
		}
		if (!printed) {
			for (int rowIdx=0; rowIdx<rows.size(); rowIdx++) {
				Log2.log(3, "  Printing Row %d\n", rowIdx+1);
				ParagraphLayout rl = (ParagraphLayout)rows.elementAt(rowIdx);
				if (rl.hidden || !rl.visible) {
					printRow(context, rl);
					rl.hidden = true;
				} else {
					rl.visible = false;
					return;
				}
			}
			for (int rowIdx=0; rowIdx<rows.size(); rowIdx++) {
				Log2.log(3, "  Printing nonBehindTextBox in Row %d\n", rowIdx+1);
				ParagraphLayout rl = (ParagraphLayout)rows.elementAt(rowIdx);
				rl.layoutCells(context, this);
			}
		}
	}
	/**
	 * True when horizontal or vertical alignment is centred (value 1); the split paths then call
	 * applyAlignment at each page start.
	 */
	public boolean isCentered() {
		return alignment==1 || vAlignment==1;
	}
	/**
	 * Asks the first cell of the first row for its measured width and ignores the result. The
	 * table must have at least one row with a cell.
	 */
	public void flushFirstCell(DocumentContext context) {
		ParagraphLayout lp = (ParagraphLayout)rows.elementAt(0);
		LayoutBlock lb = (LayoutBlock)lp.cells.elementAt(0);
		lb.getMeasuredWidth();
	}

	/**
	 * The row height is the tallest cell's layoutHeight, or 0 for a row without cells. Example:
	 * cells of 12, 30 and 18 give 30.
	 */
	double measureRow(ParagraphLayout lp, DocumentContext context) {
		double rh = 0.0;
		for (int cellIdx=0; cellIdx<lp.cells.size(); cellIdx++) {
			LayoutBlock lb = (LayoutBlock)lp.cells.elementAt(cellIdx);
			rh = Math.max(rh, lb.layoutHeight(this, lp, context));
		}
		return rh;
	}
	/**
	 * Measures a row, moves it to a new column or page when it will not fit, and lays out its
	 * cells at the final position. The first cell is fetched before any check, so the row must
	 * have at least one cell.
	 */
	public void printRow(DocumentContext context, ParagraphLayout lp) throws ParseException2 {
		double pad = 0.0;
		int cellCnt = rows.size();
		// beginRow runs even for rows that are then skipped as hidden.
		context.beginRow();
		boolean defer = context.layoutPass;
		Point pos = new Point(lp.position.x, lp.position.y);
		LayoutBlock lb = (LayoutBlock)lp.cells.elementAt(0);
		// Don't show the row if it's hidden and hidden rows aren't rendered
		//
		if (context.blockFormat.suppressed && defer && !lp.isShown(this))
			return;
		// The measured height is stored as topPadding, which height(), placeRows and the split
		// paths read as the row's height. contentHeight is reset here.
		pad = measureRow(lp, context);
		lp.topPadding = pad;
		lp.contentHeight = 0.0;
		// Page breaking here applies only to inline, unsplit, non-deferred tables outside a frame.
		// A text box (PageElementAdapter) container never breaks.
		if (floatMode==0 && splitMode == 0 && !defer && !hasFrame) {
			boolean breaks = false;
			ParagraphLayout pinned = null;
			if (context.currentFlowObject() instanceof PageElementAdapter)
				breaks = false;
			else
				breaks = context.section.reachesBottom(pos.y, pad);
			// A pinned first row is repeated only when the row would reach the bottom. It is not
			// repeated when it has the same flags as the row being printed.
			if (breaks) {
				lp.visible = true;
				pinned = firstPinnedRow();
				if (pinned!=null && pinned.flags==lp.flags)
					pinned = null;
			}
			// Outside a text box, breakColumnOrPageNow decides the break and replaces the earlier
			// reachesBottom result.
			if (!(context.currentFlowObject() instanceof PageElementAdapter))
				breaks = context.section.breakColumnOrPageNow(context, pad, null, pos.x, pos.y, true);
			// With keepTogether, outside a box, a row no wider than a column is marked not
			// visible.
			if (context.section.keepTogether && context.currentBox()==null && (lp.width<=context.section.columnWidth))
				lp.visible = false;
			if (breaks) {
				// The pinned row goes to the cursor (less gap), and the broken row goes below it.
				// Example: cursor y=72, pinned height 20, row at y=700 gives dy=608, so the row
				// lands at y=92.
				double pinHeight = 0;
				if (pinned!=null) {
					// Position pinned row
					//
					Point pp = new Point(pinned.position.x, pinned.position.y);
					pinHeight = pinned.topPadding;
					double pdiffX = pp.x-context.section.cursorX;
					double pdiffY = pp.y-context.section.cursorY;
					pp.x -= pdiffX;
					pp.y -= pdiffY;
					pinned.position.x = pp.x - gap;
					pinned.position.y = pp.y;
					// The table anchor is placed just below the pinned row so later content starts
					// after the repeated header.
					anchorX = pp.x - gap;
					anchorY = pp.y + pinHeight;
					position = (Point)pp.copyPoint();
					shiftRow(context, pinned, false, -(pdiffX+gap), -pdiffY);
				}
				double dx = pos.x - context.section.cursorX;
				double dy = (pos.y-context.section.cursorY) - pinHeight;
				pos.x -= dx;
				pos.y -= dy;
				lp.position.x = pos.x - gap;
				lp.position.y = pos.y;
				if (pinned==null) {
					anchorX = pos.x - gap;
					anchorY = pos.y;
					position = (Point)pos.copyPoint();
				}
				spacing = 0.0F;
				shiftRow(context, lp, false, -(dx+gap), -dy);
				lastRow = lp;
				phase = 1;
				pendingOffset = 0;
				// The cursor is advanced past the pinned row's height before the table is
				// re-entered and registered on the new page.
				context.section.cursorY += pinHeight;
				context.enterTable(lp.flags);
				context.registerTable(this);
			}
		}
		// pos may have been moved above, so cells are laid out at the row's final position.
		lp.layoutCellsAt(context, this, pos);
	}
	/**
	 * Moves every cell of the row by (dx, dy). With adjust set, each cell's position and origin
	 * are also moved. A zero move does nothing.
	 */
	public void shiftRow(DocumentContext context, ParagraphLayout lp, boolean adjust, double dx, double dy) {
		if (dx!=0 || dy!=0) {
			for (int i=0; i<lp.cells.size(); i++) {
				LayoutBlock lb = (LayoutBlock)lp.cells.elementAt(i);
				lb.shift(dx, dy);
				if (adjust) {
					lb.position.x += dx;
					lb.position.y += dy;
					lb.origin.x += dx;
					lb.origin.y += dy;
				}
			}
		}
	}
	/**
	 * Tests whether a point, or the point plus lineHeight, falls within the table's vertical span.
	 * Unless check is set, x must also lie between position.x-margin and the right edge. A table
	 * whose x and y are both 0 or less never contains a point.
	 */
	public boolean containsPoint(Point pnt, double lineHeight, boolean check) {
		boolean ret = false;
		if (position.x>0 || position.y>0) {
			Point origin = new Point(position.x+0, position.y);
			double rw = origin.x + maxRowWidth();
			double th = origin.y + (double)height();
			if (pnt.y>=origin.y && pnt.y<=th)
				ret = true;
			if (!ret && lineHeight!=0 && (pnt.y+lineHeight)>=origin.y && (pnt.y+lineHeight)<=th)
				ret = true;
			if (!check)
				ret = ret && pnt.x>=(origin.x-margin) && pnt.x<=rw;
		}
		return ret;
	}
	/**
	 * Reports whether a text position at pos overlaps this table and, if so, moves pos past it.
	 * Inside a box, or when table sits at this table's position, there is no overlap.
	 */
	public boolean avoidOverlap(DocumentContext context, TableLayout table, Point pos, double lineHeight) {
		boolean ret = false;
		if (context.currentBox()!=null)
			ret = false;
		else if (table!=null && position.x==table.position.x && position.y==table.position.y)
			ret = false;
		else {
			double rw = position.x + maxRowWidth();
			double th = position.y + (double)height();
			if (pos.y>=position.y && pos.y<=th)
				ret = true;
			else if (pos.y<position.y) {
				if (table!=null && (pos.y+lineHeight)>=position.y)
					ret = true;
				else if ((pos.y+lineHeight)>=position.y && (pos.y+lineHeight)<=th)
					ret = true;
			}
			else if (pos.y>th)
				ret = false;
			ret = ret && isInRange(pos.x, position.x-margin, rw);
			// pos is pushed to one unit past the table's right edge plus margin. Example: table at
			// x=100, width 300, margin 10 moves pos.x to 411. If that reaches the right edge, pos
			// wraps to the left edge and, when inside the span, drops to one unit below the table.
			if (ret) {
				pos.x = rw+1;
				pos.x += margin;
				if (pos.x>=context.section.getRightEdge(context)) {
					pos.x = context.section.getLeftEdge(context);
					if (pos.y>=position.y && pos.y<=th)
						pos.y = th+1;
				}
			}
		}
		return ret;
	}
	/**
	 * Draws each referenced drawing at a working point. For cell-anchored content with
	 * verticalAnchor 0 or 1, the point's y gets the top margin added and the table's y subtracted.
	 * Other anchors draw at the drawing's own position. nodes must hold only DrawingRef objects.
	 */
	public void shiftDrawings(Vector nodes, DocumentContext context) {
		int sidx = context.section.sectionIndex;
		for (int i=0; i<nodes.size(); i++) {
			DrawingRef dr = (DrawingRef)nodes.elementAt(i);
			Drawing drawing = dr.source;
			Point dp = (Point)drawing.position.copyPoint();
			if (context.cellAnchored) {
				switch (verticalAnchor) {
				case 0:
					dp.y = dp.y + context.section.topMarginFor(sidx) - position.y;
					break;
				case 1:
					dp.y = dp.y + context.section.topMarginFor(sidx) - position.y;
					break;
				}
			}
			drawing.drawShape(dp, context);
		}
	}
	/**
	 * Paints the floating drawings (DrawingRef) of a cell at their places on the page.
	 */
	public void paintFloats(Vector refs, DocumentContext context) throws ParseException {
		for (int i=0; i<refs.size(); i++)
			((DrawingRef)refs.elementAt(i)).source.relayout(context, false);
	}
	/**
	 * Throws when rows is null, as happens after removeHiddenRows drops every row.
	 */
	public void addRow(ParagraphLayout lp) throws ParseException {
		if (rows==null)
			throw new ParseException("Missing rowList");
		rows.addElement(lp);
	}
	/**
	 * A right-aligned inline table ends at the section's right edge. Otherwise the edge is
	 * position.x plus the widest row plus margin.
	 */
	public double rightEdge(DocumentContext context) {
		double rr = 0;
		if (alignment==2 && !floating) {
			rr = context.section.getRightEdge(context);
		} else {
			rr = position.x + maxRowWidth() + margin;
		}
		return rr;
	}
	/**
	 * Multiplies pages needed down by pages needed across, rounding each up and counting any ratio
	 * below 1 as one page. Example: height 1500 on 700-high pages gives 3, width 500 on 600-wide
	 * pages gives 1, so the result is 3.
	 */
	public int computePageCount(double pageWidth, double pageHeight, double tableWidth, double tableHeight) {
		double pgs = tableHeight/pageHeight;
		double ps = tableWidth/pageWidth;
		double pw = (pgs<1)?1:Math.ceil(pgs);
		pw *= (ps<1)?1:Math.ceil(ps);
		return (int)pw;
	}
	/**
	 * Puts this table at index i of curList; i must already be a valid index.
	 */
	public void storeInList(Vector curList, int i) {
		new TableLayout();
		curList.setElementAt(this, i);
	}
	/**
	 * Inline tables with alignment 0 accept any val up to end, including values left of begin.
	 * Other tables need begin <= val < end. Example: begin 90, end 400 and val 50 is in range only
	 * for the inline case.
	 */
	private boolean isInRange(double val, double begin, double end) {
		boolean result = true;
		if (alignment == 0 && !floating)
			result = (val >= begin && val<=end) || (val < begin);
		else
			result = (val >= begin && val<end);
		return result;
	}
	/**
	 * The bottom is position.y plus the summed row heights from height().
	 */
	public double bottomEdge(DocumentContext context) {
		return position.y + height();
	}
	/**
	 * Returns minp with x set so the table is centred. Without a flow object, horizontalAnchor 0
	 * centres between the section edges, 1 between the margins and 2 on the page. Inside a flow,
	 * it centres on the available text span. Other anchors keep minp.x, and y is never changed.
	 */
	public Point centeredPosition(Point minp, DocumentContext context) {
		Point pt = new Point(minp.x, minp.y);
		int rlim = (int)context.section.getRightEdge(context);
		double width = maxRowWidth()/2.0;
		ContentFlow colnode = context.currentFlowObject();
		if (colnode==null) {
			switch(horizontalAnchor) {
			case 0:
				pt.x = (rlim+context.section.getLeftEdge(context))/2.0 - width;
				break;
			case 1:
				pt.x = ((context.section.pageWidth-context.section.rightMarginFor(context.section.sectionIndex)+context.section.leftMarginFor(context.section.sectionIndex))/2) - width;
				break;
			case 2:
				pt.x = context.section.pageWidth/2 - width;
				break;
			}
		} else {
			pt.x = (context.section.getTextStartX(context, true)+context.section.getAvailableRight(context, true))/2.0 - width;
		}
		return pt;
	}
	/**
	 * Returns minp with y centred: between the margins for anchor 0, on the content height for
	 * anchor 1, and moved up by half the height for anchor 2. Half the height uses integer
	 * division, so 51 becomes 25.
	 */
	public Point verticalCenterPosition(Point minp, DocumentContext context) {
		Point pt = new Point(minp.x, minp.y);
		int height = height()/2;
		switch(verticalAnchor) {
		case 0:
			pt.y = ((context.section.contentHeight-context.section.bottomMarginFor(context.section.sectionIndex)+context.section.topMarginFor(context.section.sectionIndex))/2) - height;
			break;
		case 1:
			pt.y = context.section.contentHeight/2 - height;
			break;
		case 2:
			pt.y -= height;
			break;
		}
		return pt;
	}
	/**
	 * Returns minp with y set so the table's bottom sits on the bottom margin (anchor 0) or the
	 * content bottom (anchor 1), or is raised by the full height (anchor 2).
	 */
	public Point bottomPosition(Point minp, DocumentContext context) {
		Point pt = new Point(minp.x, minp.y);
		switch(verticalAnchor) {
		case 0:
			pt.y = context.section.contentHeight-context.section.bottomMarginFor(context.section.sectionIndex)-height();
			break;
		case 1:
			pt.y = (context.section.contentHeight)-height();
			break;
		case 2:
			pt.y -= height();
			break;
		}
		return pt;
	}
	/**
	 * Sums the row heights into an int. The compound += truncates after each addition, so rows of
	 * 10.7 and 10.7 give 20.
	 */
	public int height() {
		int h = 0;
		for (int i=0; i<rows.size(); i++)
			h += ((ParagraphLayout)rows.elementAt(i)).topPadding;
		return h;
	}
	/**
	 * Returns the largest contentHeight among the rows, or 0 with no rows. Every caller uses this
	 * value as the table's width.
	 */
	public double maxRowWidth() {
		double rw = 0.0;
		for (int rowIndex=0; rowIndex<rows.size(); rowIndex++) {
			ParagraphLayout prow = (ParagraphLayout)rows.elementAt(rowIndex);
			rw = Math.max(prow.contentHeight, rw);
		}
		return rw;
	}
	/**
	 * True when any merge region matches. matches receives the row first and then the column,
	 * which is the reverse of this method's parameter order.
	 */
	public boolean isMergedAt(int column, int row) {
		boolean ret = false;
		int cnt = regions!=null ? regions.length : 0;
		for (int i=0; i<cnt; i++) {
			MergeRegion reg = regions[i];
			if (reg.matches(row, column)) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	/**
	 * startX/startY are only carried across by copy.
	 */
	private double startX;
	private double startY;
	/**
	 * floatMode 0 is the inline case, which is the only one that breaks across pages and follows
	 * the cursor.
	 */
	public int floatMode;
	public double anchorX;
	public double anchorY;
	public double lastX;
	public double lastY;
	public int vAlignment;
	public double scrollOffset;
	public int spanCount;
	/**
	 * rowIndex-1 is used as the cell index within lastRow by bumpLastRowSpan.
	 */
	public short rowIndex;
	public short colIndex;
	/**
	 * Set to 1 when printRow takes a break and reset to 0 by reset.
	 */
	public short phase;
	public float padding;
	public float spacing;
	/**
	 * Cleared whenever a row breaks; tryPrintSplit tests it as a y against the section bottom.
	 */
	public double pendingOffset;
	public double extraHeight;
	public int indent;
	public Point cursor;
	/**
	 * The negative values -16 and -8 request right alignment and -4 requests centring in
	 * applyOffsets. Other values are added to the horizontal anchor.
	 */
	public int horizontalOffset;
	/**
	 * -12 requests bottom placement and -8 vertical centring; other values offset the vertical
	 * anchor.
	 */
	public int verticalOffset;
	public int margin;
	public int spacingAfter;
	/**
	 * 1 centres and 2 right-aligns horizontally; any other value keeps the left position.
	 */
	public int alignment;
	public int verticalAnchor;
	public int horizontalAnchor;
	public int tableId;
	/**
	 * Subtracted from x whenever printRow moves a row or pinned row to the cursor.
	 */
	public double gap;
	public int groupIndex;
	public Point position;
	boolean hidden;
	/**
	 * Holds 1-based row numbers; after such a row the split paths restart y at the top margin.
	 */
	public int[] pageBreaks;
	BorderStyle borderStyle;
	public int rowHeight;
	/**
	 * 0 means no splitting, 1 goes through printAllPages directly, and 2 goes through layoutRows.
	 */
	public int splitMode = 0;
	public MergeRegion regions[] = null;
	/**
	 * Starts at (-1,-1). It is set to position when split printing starts and advanced by one page
	 * step per drawing page.
	 */
	private Point lastPosition = new Point(-1, -1);
	/**
	 * The accumulated offset into the drawing for the next page; an axis resets to 0 once that
	 * direction is covered.
	 */
	private Point pageOffset = new Point(0,0);
	private int drawnPages = 0;
	private int offsetX = 0;
	private int offsetY = 0;
	private int requiredPages = 0;
	public double totalWidth;
	public boolean autoFit = false;
	public boolean floating = false;
	public boolean hasFrame = false;
	public boolean wrapped = false;

	public int startRow = -1;
	public int endRow = -1;
	private Vector pinnedRows;
	private int pinnedHeight = 0;
	private int startPage = -1;
	private Point originPoint;
	private double shiftX = 0, shiftY = 0;
	public BorderSegment cellBorders[] = new BorderSegment[6];
	/**
	 * Scratch array handed to collectSpanCells when pinned rows are printed.
	 */
	public RowSpan painters[] = new RowSpan[1000];
	
	public Vector rows = new Vector();
	public ParagraphLayout lastRow;
	public boolean enabled = true;
	/** Sheet page setup: set when a sheet's table starts; orientation 1 portrait, 2 landscape; fit-to-page counts. */
	public boolean ready;
	public int paperOrientation;
	public int fitWidth, fitHeight;
	/**
	 * Set in split mode 2 when a non-expanding run has covered the drawing's width; printCells
	 * then outputs nothing more. printAllPages clears it.
	 */
	private boolean overflowed;
	/**
	 * True when some flow on the columnStack takes its content from a cell of a table with the
	 * same tableId.
	 */
	private boolean hasRowWithId(DocumentContext context) {
		boolean ret = false;
		for (int i=0; i<context.columnStack.size(); i++) {
			ContentFlow col = (ContentFlow)context.columnStack.elementAt(i);
			if (col.getCellSource()!=null && col.getCellSource().tableId==tableId) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	/**
	 * Inline tables are aligned only when unsplit. Floating tables pick a position from the
	 * special negative offsets, horizontal first, then vertical from that result, and move every
	 * row there. Offsets with other values keep the current position.
	 */
	private void applyOffsets(DocumentContext context) {
		Point pt = new Point(position.x, position.y);
		if (floatMode==0) {
			if (splitMode==0) {
				// Shift in line table
				//
				alignHorizontally(context);
			}
		} else {
			switch (horizontalOffset) {
			case -16:
				pt = rightAlignedPosition(pt, context);
				break;
			case -8:
				pt = rightAlignedPosition(pt, context);
				break;
			case -4:
				pt = centeredPosition(pt, context);
				break;
			}
			switch (verticalOffset) {
			case -12:
				pt = bottomPosition(pt, context);
				break;
			case -8:
				pt = verticalCenterPosition(pt, context);
				break;
			}
			moveRows(pt, context);
		}		
	}
	/**
	 * Returns minp with x so the widest row ends at the section right edge (anchor 0), the right
	 * margin (1) or the page edge (2). Inside a flow it ends at the available right. Other anchors
	 * keep minp.x.
	 */
	private Point rightAlignedPosition(Point minp, DocumentContext context) {
		Point pt = new Point(minp.x, minp.y);
		int rlim = (int)context.section.getRightEdge(context);
		if (context.currentFlowObject()==null) {
			switch(horizontalAnchor) {
			case 0:
				pt.x = rlim - maxRowWidth();
				break;
			case 1:
				pt.x = context.section.pageWidth-context.section.rightMarginFor(context.section.sectionIndex)-maxRowWidth();
				break;
			case 2:
				pt.x = context.section.pageWidth-maxRowWidth();
				break;
			}
		} else {
			pt.x = context.section.getAvailableRight(context, true)-maxRowWidth();
		}
		return pt;
	}
	/**
	 * Moves each row's x to pt.x and every row's y by the table's own vertical move, shifting text
	 * fragments to match. position is replaced last because dy is computed from the old position
	 * for every row.
	 */
	private void moveRows(Point pt, DocumentContext context) {
		double px = pt.x;
		double py = pt.y;
		for (int i=0; i<rows.size(); i++) {
			ParagraphLayout row = (ParagraphLayout)rows.elementAt(i);
			double dx = row.position.x-px;
			double dy = position.y-py;
			row.position.x = px;
			row.position.y -= dy;
			for (int j=0; j<row.cells.size(); j++) {
				LayoutBlock lb = (LayoutBlock)row.cells.elementAt(j);
				for (int k=0; k<lb.fragments.size(); k++) {
					TextRun2 anch = (TextRun2)lb.fragments.elementAt(k);
					anch.position.x -= dx;
					anch.position.y -= dy;
				}
			}
		}
		position = new Point(pt.x, pt.y);
	}
	/**
	 * Links each cell to the cells above, below, left and right by column index. Rows of different
	 * lengths only get links where that column exists. Links are assigned and never cleared, so
	 * edge cells keep any earlier link.
	 */
	private void linkNeighbors() {
		int rowCnt = rows.size();
		ParagraphLayout above = null;
		for (int i=0; i<rowCnt; i++) {
			ParagraphLayout row = (ParagraphLayout)rows.elementAt(i);
			ParagraphLayout below;
			if (i!=rowCnt-1)
				below = (ParagraphLayout)rows.elementAt(i+1);
			else
				below = null;
			int max = row.cells.size();
			for (int j=0; j<max; j++) {
				LayoutBlock cell = (LayoutBlock)row.cells.elementAt(j);
				if (above!=null && j<above.cells.size())
					cell.above = (LayoutBlock)above.cells.elementAt(j);
				if (j>0)
					cell.left = (LayoutBlock)row.cells.elementAt(j-1);
				if (j!=max-1)
					cell.right = (LayoutBlock)row.cells.elementAt(j+1);
				if (below!=null && j<below.cells.size())
					cell.below = (LayoutBlock)below.cells.elementAt(j);
			}
			above = row;
		}
	}
	/**
	 * True only when every cell of every row has laidOut set; a table without rows counts as done.
	 */
	private boolean allCellsDone() {
		boolean complete = false;
		for (int i=0; i<rows.size(); i++) {
			ParagraphLayout row = (ParagraphLayout)rows.elementAt(i);
			for (int j=0; j<row.cells.size(); j++) {
				LayoutBlock lb = (LayoutBlock)row.cells.elementAt(j);
				if (!lb.laidOut)
					return complete;
			}
		}
		return true;
	}

	/**
	 * Returns whether split printing took over. That happens when pendingOffset already reaches
	 * the bottom, the widest row exceeds the text width, or the context carries drawings. Other
	 * splitMode values still return true without printing.
	 */
	private boolean tryPrintSplit(DocumentContext context) throws ParseException2 {
		collectPinnedRows();
		boolean overflow = context.section.reachesBottom(pendingOffset, 0);
		requiredPages = 0;
		if (overflow==false && maxRowWidth()>context.section.textWidth)
			overflow = maxRowWidth()>context.section.textWidth;
		if (context.drawings!=null)
			overflow = true;
		if (overflow) {
			// The starting position is saved so printCells can step lastPosition one page at a
			// time from here.
			lastPosition = (Point)position.copyPoint();
			switch(splitMode) {
			case 1:
				printAllPages(context, false, true, false);
				break;
			case 2:
				layoutRows(context);
				break;
			}
		}
		return overflow;
	}
	/**
	 * Records the first row's position as originPoint and gathers alwaysVisible rows into
	 * pinnedRows, emptying each and adding its height to pinnedHeight. Later page starts read
	 * originPoint.x, so this must run before them.
	 */
	private void collectPinnedRows() {
		for (int rowIdx=0; rowIdx<rows.size(); rowIdx++) {
			ParagraphLayout lp = (ParagraphLayout)rows.elementAt(rowIdx);
			if (rowIdx==0)
				originPoint = (Point)lp.position.copyPoint();
			if (lp.alwaysVisible) {
				lp.empty();
				if (pinnedRows==null)
					pinnedRows = new Vector();
				pinnedRows.addElement(lp);
				pinnedHeight += lp.topPadding;
			}
		}
	}
	/**
	 * Gathers rows into a batch until one would reach the bottom. The batch is then printed
	 * through printRowsInto and a new page is started, or, if no page break was emitted, the
	 * cursor is moved to the top. After the first overflow, every later row is moved to follow the
	 * running y, below any pinned rows.
	 */
	private void layoutRows(DocumentContext context) throws ParseException2 {
		int cnt = rows.size();
		int empties = 0;
		int pos;
		boolean fresh = false;
		boolean content = true;
		Point xy = new Point(0, 0);
		Vector tmp = new Vector();
		
		for (int rowIdx=0; rowIdx<cnt; rowIdx++) {
			ParagraphLayout lp = (ParagraphLayout)rows.elementAt(rowIdx);
			if (rowIdx==0)
				xy = new Point(lp.position.x, lp.position.y);
			boolean overflows = context.section.reachesBottom(xy.y, lp.topPadding);
			if (overflows) {
				if (printRowsInto(context, tmp, content, false)) {
					xy = startNewPage(context, false);
				} else {
					xy = currentPosition(context);
				}
				// content becomes false after the first batch, so only that batch is treated as
				// the first page by printAllPages.
				if (rowIdx!=cnt) {
					content = false;
					if (isCentered()) 
						applyAlignment(rowIdx, 0, context);
					pos = layoutPinnedRows(context, rowIdx, 0, xy);
					xy.y += pos;
				}
				fresh = true;
				empties = 0;
			} else {
				empties++;
			}
			tmp.addElement(lp);
			// Example: xy.y is 92 after a 20-high pinned row on a page starting at 72. A row at
			// y=760 gets dif=668 and moves to y=92.
			if (fresh) {
				Point op = new Point(lp.position.x, lp.position.y);
				double dif = op.y-xy.y;
				op.x -= 0;
				op.y -= dif;
				lp.position.x = op.x;
				lp.position.y = op.y;
				shiftRow(context, lp, false, 0, -dif);
			}
			xy.y += lp.topPadding;
			if (isPageBreak(rowIdx))
				xy.y = context.section.topMarginFor(context.section.sectionIndex);
		}
		// The remaining rows are printed with expand set, which lets printCells continue past the
		// first strip of drawing pages in mode 2.
		if (tmp.size()>0)
			printRowsInto(context, tmp, content, true);
	}
	/**
	 * Moves the section cursor to the left edge and top margin and returns that point.
	 */
	private Point currentPosition(DocumentContext context) throws ParseException2 {
		Point pt = new Point(context.section.getLeftEdge(context), context.section.topMarginFor(context.section.sectionIndex));
		context.section.moveCursor(context, new Vector22(pt.x, pt.y));
		return pt;
	}
	/**
	 * When the first pinned row's y differs from the table's y, every pinned row is moved by that
	 * difference, cell origins included. Example: pinned at 120 and table at 100 moves them up 20.
	 */
	private void realignPinnedRows(DocumentContext context) {
		int pcnt = 0;
		pcnt = pinnedRows!=null ? pinnedRows.size() : 0;
		if (pcnt!=0) {
			ParagraphLayout tmp = (ParagraphLayout)pinnedRows.firstElement();
			if (tmp.position.y!=position.y) {
				double dif = tmp.position.y-position.y;
				for (int pi=0; pi<pcnt; pi++) {
					ParagraphLayout lp = (ParagraphLayout)pinnedRows.elementAt(pi);
					Point op = new Point(lp.position.x, lp.position.y);
					op.x -= (0);
					op.y -= dif;
					lp.position.y = op.y;
					shiftRow(context, lp, true, 0, -dif);
				}
			}
		}
	}
	/**
	 * Prints the pinned rows at the top of a new page and returns their total height, which
	 * callers add to y. baseCol is first raised to the most visible cells in any row from rowIdx
	 * that fits below the pinned block. Each row is tested at the same y, so the scan stops at the
	 * first row that alone would reach the bottom.
	 */
	private int layoutPinnedRows(DocumentContext context, int rowIdx, int basePos, Point xy) throws ParseException2 {
		int cnt = 0, pcnt = 0;
		int baseCol = 0;
		LayoutBlock tfc = null;
		int pos = 0;
		cnt = rows.size();
		Point oxy = new Point(xy.x, xy.y);
		pcnt = pinnedRows!=null ? pinnedRows.size() : 0;
		if (pcnt>0 && context.section.pageIndex==0)
			realignPinnedRows(context);
		
		oxy.y += pinnedHeight;
		for (int i=rowIdx; i<cnt; i++) {
			ParagraphLayout lp = (ParagraphLayout)rows.elementAt(i);
			if (context.section.reachesBottom(oxy.y, lp.topPadding))
				break;
			Vector tmp = lp.collectVisibleCells(this, i, basePos);
			if (tmp!=null) {
				baseCol = Math.max(baseCol, tmp.size());
				if (i==rowIdx)
					tfc = (LayoutBlock)tmp.elementAt(0);
			}
		}
		for (int i=0; i<pcnt; i++) {
			ParagraphLayout lp = (ParagraphLayout)pinnedRows.elementAt(i);
			// Pinned rows print with span cells that match the columns of the rows below. Their
			// own cells are restored afterwards.
			Vector lpCells = lp.collectSpanCells(basePos, baseCol, painters);
			Vector tmp = lp.cells;
			lp.cells = lpCells;
			printRow(context, lp);
			if (tmp!=null)
				lp.cells = tmp;
			pos += lp.topPadding;
		}
		return pos;
	}
	/**
	 * Centres the rows from rowIdx on the page by translating the writer and storing the amounts
	 * in shiftX/shiftY. When the context's first drawing is larger than the text area, it returns
	 * before any shift.
	 */
	private void applyAlignment(int rowIdx, int baseCol, DocumentContext context) throws ParseException2 {
		int cnt = 0;
		double dif = 0, vdif = 0;
		double pageRight = position.x+context.section.textWidth;
		Point xy = new Point(0, 0);
		Point dp = new Point(0, 0);
		Point pt2 = new Point(0, 0);
		Drawing foundDraw = null;
		double pageHeight = 0.0, pageWidth = 0.0;
		boolean noAlignHeight = false, noAlignWidth = false;
		if ((context.drawings!=null ? context.drawings.size() : 0)>0) {
			// Get first embedded object and fetch size
			//
			DrawingRef dr = (DrawingRef)context.drawings.elementAt(0);
			foundDraw = dr.source;
			if (requiredPages<=0) {
				foundDraw.updateLayoutFlags();
			}
			dp = (Point)foundDraw.position.copyPoint();
			pageHeight = foundDraw.height();
			pageWidth = foundDraw.width();
			pt2.x = dp.x+foundDraw.width();
			pt2.y = dp.y+foundDraw.height();
			noAlignHeight = pageHeight>context.section.textHeight;
			noAlignWidth = pageWidth>context.section.textWidth;
			if (noAlignHeight || noAlignWidth)
				return;
		}
		// On pages after the first, pinned rows take up vertical space before the body rows.
		if (rowIdx>0)
			vdif += pinnedHeight;
		double tableWidth = 0.0;
		// Height accumulates until a row would reach the bottom or a page break follows. Width is
		// the widest sum of visible-cell widths that stays within position.x plus the text width.
		for (int i=rowIdx; i<rows.size(); i++) {
			cnt = 0;
			dif = position.x;
			ParagraphLayout lp = (ParagraphLayout)rows.elementAt(i);
			if (context.section.reachesBottom(vdif, lp.topPadding))
				break;
			vdif += lp.topPadding;
			xy.x = 0;
			Vector tmp = lp.collectVisibleCells(this, i, baseCol);
			if (tmp!=null)
				cnt = tmp.size();
			for (int j=0; j<cnt; j++) {
				LayoutBlock cell = (LayoutBlock)tmp.elementAt(j);
				if ((cell.getEffectiveWidth()+dif)>pageRight)
					break;
				xy.x += cell.getEffectiveWidth();
				dif += cell.getEffectiveWidth();
			}
			tableWidth = Math.max(xy.x, tableWidth);
			if (isPageBreak(i))
				break;
		}
		double ydif = 0, xdif = 0;
		// Example: text width 468 and table width 300 give xdif=84. With no drawings, pageWidth
		// and pageHeight stay 0, so the drawing-extent branches are skipped and foundDraw is not
		// read.
		if (alignment==1) {
			if (pageWidth>tableWidth && !foundDraw.layoutDone) {
				double xwd = pt2.x-tableWidth;
				if (xwd>0)
					tableWidth = tableWidth+xwd;
			}
			xdif = (context.section.textWidth-tableWidth) / 2.0;
		}
		if (vAlignment==1) {
			double tableHeight = vdif;
			if (pageHeight>vdif && !foundDraw.layoutDone) {
				double ywd = pt2.y-vdif;
				if (ywd>0)
					tableHeight = tableHeight+ywd;
			}
			ydif = (context.section.textHeight-tableHeight) / 2.0;
		}
		if (xdif!=0 || ydif!=0)
			context.writer.translate(MathUtil.roundToInt(xdif), MathUtil.roundToInt(ydif));
		shiftX = xdif;
		shiftY = ydif;
	}
	/**
	 * Temporarily swaps the batch in as rows so printAllPages works on it, then restores rows and
	 * empties the batch for reuse by the caller.
	 */
	private boolean printRowsInto(DocumentContext context, Vector table, boolean cfirst, boolean expand) throws ParseException2 {
		Vector oldRows = rows;
		rows = table;		
		boolean ret = printAllPages(context, true, cfirst, expand);
		rows = oldRows;
		table.removeAllElements();
		return ret;
	}
	/**
	 * Tiles the context's first drawing over pages and returns whether it started any new page.
	 * Only Picture content gets a page count; otherwise pt2 stays (-1,-1). Without drawPage, one
	 * page is drawn per call; otherwise the loop continues until requiredPages pages are drawn,
	 * stopping after 25 loops.
	 */
	private boolean printCells(DocumentContext context, boolean drawPage, boolean expand) throws ParseException2 {
		boolean pageBreaks = false;
		int startp = context.section.sectionIndex;
		int pwidth = context.section.textWidth;
		int pheight = context.section.textHeight;
		int outerx = context.section.rightMarginFor(startp)+context.section.leftMarginFor(startp);
		int outery = context.section.topMarginFor(startp)+context.section.bottomMarginFor(startp);
		if (splitMode==2 && overflowed) {
			// Only one page is output
			//
		} else if ((context.drawings!=null ? context.drawings.size() : 0)>0) {
			DrawingRef dr = (DrawingRef)context.drawings.elementAt(0);
			if (dr.source.layoutDone)
				return false;
			Point pt = new Point(context.section.leftMarginFor(context.section.sectionIndex)+pwidth, context.section.topMarginFor(startp)+pheight);
			Point pt2 = new Point(-1, -1);
			if (dr.source.content instanceof Picture) {
				if (requiredPages<=0) {
					dr.source.updateLayoutFlags();
				}
				
				Point dp = (Point)dr.source.position.copyPoint();
				double pageHeight = dr.source.height();
				double pageWidth = dr.source.width();
				pt2.x = dp.x+dr.source.width();
				pt2.y = dp.y+dr.source.height();
				if (requiredPages<=0)
					requiredPages = computePageCount(pwidth, pheight, pageWidth, pageHeight);
			}
			// Pages already produced since the table started count toward requiredPages.
			drawnPages = context.section.pageIndex-startPage;
			int loops = 0;
			boolean complete = false;
			while (!complete) {
				loops++;
				if (loops>25) {
					Log2.warn(3, "Too many loops in printDrawing! Aborting XLS drawing...\n");
					dr.source.layoutDone = true;
					return true;
				}
				// An offset smaller than one page is treated as 0, so the first page draws
				// untranslated and later pages draw shifted by whole pages.
				int xoffset = (int)(0-pageOffset.x);
				int yoffset = (int)(0-pageOffset.y);
				if (Math.abs(xoffset)<pwidth)
					xoffset = 0;
				if (Math.abs(yoffset)<pheight)
					yoffset = 0;
				if (!dr.source.layoutDone) {
					context.section.pageOffset = new Point(offsetX+xoffset, offsetY+yoffset);
					context.writer.gsave();
					drawBorders(context, dr.source);
					dr.source.translateBy(context, xoffset+offsetX, yoffset+offsetY);
					context.writer.grestore();
					drawnPages++;
					if (drawnPages>=requiredPages) {
						complete = true;
					}
					if (drawPage) {
						startNewPage(context, true);
						pageBreaks = true;
					}
				}
				if (complete) {
					dr.source.layoutDone = true;
					break;
				}
				boolean newVertical = false, newHorizontal = false;
				offsetX = 0;
				offsetY = 0;
				// Mode 1 steps down and moves across once the next page would pass the drawing's
				// bottom. Mode 2 steps across and moves down once the width is covered. Without
				// expand, mode 2 then finishes and marks overflowed.
				switch(splitMode) {
				case 1:
					newVertical = true;
					if ((pageOffset.y+pheight+context.section.topMarginFor(startp))>=pt2.y) {
						lastPosition.y = position.y;
						pageOffset.y = 0;
						newVertical = false;
						newHorizontal = true;
					}
					break;
				case 2:
					newHorizontal = true;
					if ((pageOffset.x+pwidth+context.section.leftMarginFor(context.section.sectionIndex))>=pt2.x) {
						lastPosition.x = position.x;
						pageOffset.x = 0;
						newVertical = true;
						newHorizontal = false;
						if (splitMode==2 && !expand) {
							complete = true;
							overflowed = true;
						}
					}
					break;
				}
				if (newHorizontal) {
					lastPosition.x += (pwidth+outerx);
					pageOffset.x += pwidth;
				}
				if (newVertical) {
					lastPosition.y += (pheight+outery);
					pageOffset.y += pheight;
				}
				// Pages to the right of the starting column get the left margin as an extra x
				// offset.
				if (lastPosition.x!=position.x)
					offsetX = context.section.leftMarginFor(context.section.sectionIndex);
				if (!drawPage)
					break;
			}
		}
		return pageBreaks;
	}
	/**
	 * Prints rows in repeated passes. Each pass prints, per row, the cells from
	 * collectVisibleCells for the current baseCol, starting new pages and reprinting pinned rows
	 * when a row would reach the bottom. baseCol then grows by the most hidden cells any row
	 * reported, until every cell is laid out. Returns whether rows were printed on the current
	 * page.
	 */
	private boolean printAllPages(DocumentContext context, boolean drawPage, boolean firstPage, boolean expand) throws ParseException2 {
		int rcnt = rows.size();
		boolean finished = false;
		boolean ret = false;
		Point xy = new Point(0, 0);
		overflowed = false;
		int baseCol = 0;
		int pageCnt = 1;
		while (!finished) {
			int retries = 0;
			boolean placed = false;
			boolean starting = true;
			for (int rowIdx=0; rowIdx<rcnt; rowIdx++) {
				ParagraphLayout first = (ParagraphLayout)rows.elementAt(rowIdx);
				if (rowIdx==0)
					xy = new Point(first.position.x, first.position.y);
				if (rowIdx==0 && firstPage && isCentered()) 
					applyAlignment(rowIdx, baseCol, context);
				if (context.section.reachesBottom(xy.y, first.topPadding)) {
					xy = startNewPage(context, false);
					if (firstPage && isCentered()) 
						applyAlignment(rowIdx, baseCol, context);
					if (rowIdx!=rcnt)
						xy.y += layoutPinnedRows(context, rowIdx, baseCol, xy);
					placed = true;
					ret = false;
					starting = true;
				}
				// From the second pass on, rows are always repositioned. Split mode 2 also repeats
				// alignment and pinned rows at the start of each page.
				if (pageCnt>1) {
					if (splitMode==2 && starting) {
						if (isCentered())
							applyAlignment(rowIdx, baseCol, context);
						if (!first.alwaysVisible)
							xy.y += layoutPinnedRows(context, rowIdx, baseCol, xy);
					}
					placed = true;
				}
				Vector mergedCells = first.collectVisibleCells(this, rowIdx, baseCol);
				Vector saveCells;
				boolean collected;
				if (mergedCells!=null) {
					saveCells = first.cells;
					first.cells = mergedCells;
					// The first collected cell's origin gives the row's x when the row is being
					// repositioned.
					LayoutBlock tfc = (LayoutBlock)mergedCells.elementAt(0);
					if (placed)
						first.position.x = tfc.origin.x;
					collected = true;
				} else {
					saveCells = null;
					collected = false;
				}
				if (placed) {
					Point px = new Point(first.position.x, first.position.y);
					double pdx = (px.x - xy.x);
					double pdy = (px.y - xy.y);
					// A row already at originPoint.x keeps its x. originPoint is set by
					// collectPinnedRows, which tryPrintSplit runs before this method.
					if (px.x!=originPoint.x)
						px.x -= pdx;
					else
						pdx = 0.0;
					// Mode 2 keeps each row's vertical position and moves rows only horizontally.
					if (splitMode==2)
						pdy = 0.0;
					px.y -= pdy;
					first.position.x = px.x;
					first.position.y = px.y;
					shiftRow(context, first, mergedCells!=null, -pdx, -pdy);
				}
				if (collected) {
					printRow(context, first);
					starting = false;
					ret = true;
					retries = Math.max(retries, first.countHidden());
				}
				xy.y += first.topPadding;
				if (isPageBreak(rowIdx))
					xy.y = context.section.topMarginFor(context.section.sectionIndex);
				if (saveCells!=null)
					first.cells = saveCells;
			}
			pageCnt++;
			// Throws after 1000 passes so a table whose cells never all lay out cannot loop
			// forever.
			if (pageCnt>1000)
				throw new ParseException("Too many pages for split table");
			baseCol += retries;
			if (allCellsDone()) {
				// A page break emitted while drawing pages clears ret. drawingPending then
				// reflects whether drawing pages remain.
				if (printCells(context, true, expand))
					ret = false;
				if (!ret) {
					boolean drawings = false;
					if (requiredPages>0 && drawnPages<requiredPages)
						drawings = true;
					context.section.drawingPending = drawings;
				} else
					context.section.drawingPending = true;
				finished = true;
			} else if (ret) {
				xy = startNewPage(context, false);
			}
			// In mode 2 only the first pass is treated as the first page.
			firstPage = splitMode==2 ? false : firstPage;
		}
		return ret;
	}
	// Clips output to the page's content area
	private void drawBorders(DocumentContext context, Drawing drawing) throws ParseException2 {
		int outery = context.section.topMarginFor(context.section.sectionIndex);
		int pheight = context.section.textHeight;
		int saved = context.section.sectionIndex;
		// Clipping applies only when the left, top or right margin is nonzero. The rectangle
		// starts at the left margin and the top margin plus shiftY, is textWidth wide, and is
		// textHeight minus shiftY tall.
		if (context.section.leftMarginFor(saved)!=0 || context.section.topMarginFor(saved)!=0 || context.section.rightMarginFor(saved)!=0) {
			int x = outery - (int)shiftY;
			int y = pheight -(int)shiftY;
			context.writer.clipRect(context.section.leftMarginFor(saved), outery + (int)shiftY, context.section.textWidth, y);
		}
	}
	/**
	 * Unless a drawing page was just drawn, one drawing page is flushed first. Then the page
	 * advances and is printed, and the returned start takes originPoint.x so rows line up with the
	 * first row.
	 */
	private Point startNewPage(DocumentContext context, boolean drawn) throws ParseException2 {
		if (!drawn)
			printCells(context, false, false);
		context.section.advancePage(context);
		context.section.printPage(context);
		Point pt = currentPosition(context);
		if (originPoint!=null)
			pt.x = originPoint.x;
		return pt;
	}
	/**
	 * Compares against 1-based entries. Example: pageBreaks {3} is true for row index 2. A null
	 * array never breaks.
	 */
	private boolean isPageBreak(int rowIdx) {
		boolean ret = false;
		int cnt = pageBreaks!=null ? pageBreaks.length : 0;
		for (int i=0; i<cnt; i++) {
			if (pageBreaks[i]==rowIdx+1) {
				ret = true;
				break;
			}
		}
		return ret;
	}
}
