/*
 * Adapts a sheet converter to the shape host callbacks (an older copy of ExcelShapeContext): the
 * default bounds are the whole page, the host control draws the chart, and the host text, text box,
 * location, data and range callbacks either forward to the converter or record results on it.
 * Location and range both store the host reference and bounds on the converter, so whichever runs
 * last wins. For shape type 201 they also call advanceDrawing, with false for location and true
 * for range.
 */
package unnamed;

public class ChartHostRecordHandler extends ShapeHost {
	private XlsSheetConverter chart;

	public ChartHostRecordHandler(XlsSheetConverter converter) {
		this.chart = converter;
	}

	@Override
	BoundsRect getDefaultBounds() {
		BoundsRect t = new BoundsRect();
		t.top = 0;
		t.left = 0;
		t.right = chart.context.pageWidth;
		t.bottom = chart.context.pageHeight;
		return t;
	}

	@Override
	void handleHostControl() throws ParseException2 {
		Log2.print(2, "Draw XLS Chart\n");//$NON-NLS-1$
		chart.drawGraphicObject();
	}

	@Override
	void readClientTextbox(BinaryReader2 data, int tPos1, int tPos2, TextRunState ref) {
		Log2.printf(2, "Parsing hostText XLS data records, p = 0x%x, lim =  0x%x\n", tPos1, tPos2);//$NON-NLS-1$

		// Returns without touching ref when there are no text records or the converter's index is
		// greater than their count. Otherwise ref takes that index before the host text is
		// converted.
		int offset = chart.textBoxIndex;
		if (chart.textBoxes == null) {
			return;
		}
		if (offset > chart.textBoxes.size()) {
			Log2.print(1, "Skipping reference to missing text record\n");//$NON-NLS-1$
			return;
		}
		ref.parentId = offset;

        chart.advanceTextBox();
	}

	@Override
	boolean drawBlip(BinaryReader2 data, TextRunState ref) throws ParseException2 {
		// The result is whatever the converter's text handler returns for ref; data is not
		// consulted.
		return chart.tableWriter.convertBlip(ref);
	}

	@Override
	void drawText(TextRunState ref) throws ParseException2 {
		Log2.print(2, "Parsing convertTextBox XLS data records\n");//$NON-NLS-1$

		// The colour must be resolved before the converter runs. Flagged colours are resolved by
		// resolveColor.
		ref.style.rawColor = resolveColor(ref.style.rawColor);

		chart.flushText();
	}

	@Override
	void readClientAnchor(BinaryReader2 data, int tPos1, int tPos2, TextRunState ref) {
		Log2.printf(2, "Parsing hostLocation XLS data records, p = 0x%x, lim =  0x%x\n", tPos1, tPos2);//$NON-NLS-1$

		BoundsRect t = new BoundsRect();

		// Each edge combines two consecutive shorts read at fixed offsets from tPos1: left from +2
		// and +4, top from +6 and +8, right from +10 and +12, bottom from +14 and +16.
		t.left = chart.scaleColumn(data.readShort(tPos1 + 2), data.readShort(tPos1 + 4));
		t.top = chart.scaleRow(data.readShort(tPos1 + 6), data.readShort(tPos1 + 8));
		t.right = chart.scaleColumn(data.readShort(tPos1 + 10), data.readShort(tPos1 + 12));
		t.bottom = chart.scaleRow(data.readShort(tPos1 + 14), data.readShort(tPos1 + 16));

		// Empty or inverted boxes are forced to one unit, so a scaled left 40 and right 40 becomes
		// right 41.
		if (t.right <= t.left) {
			// Widen location to 1 pixel
			t.right = t.left + 1;
		}
		if (t.bottom <= t.top) {
			// Increase height to 1 pixel
			t.bottom = t.top + 1;
		}
		ref.style.setLeft(t.left);
		ref.style.setTop(t.top);
		ref.style.setRight(t.right);
		ref.style.setBottom(t.bottom);

		chart.shapeState = ref;
		chart.drawingRect = t;
		if (ref.style.type == 201) {
		    chart.advanceDrawing(false);
		}
        Log2.printf(2, "Host-defined location scaled TLRB:%d/%d/%d/%d\n", t.top, t.left, t.right, t.bottom);//$NON-NLS-1$
	}

	@Override
	public void readClientData(BinaryReader2 data, int tPos1, int tPos2, TextRunState ref) {
		Log2.printf(2, "Parsing hostData XLS data records, p = 0x%x, lim =  0x%x\n", tPos1, tPos2);//$NON-NLS-1$
		// Reads the tPos2 - tPos1 bytes between the two positions; the block read is not kept.
		data.dump(tPos1, tPos2 - tPos1);
	}

	@Override
	public void applyAnchor(TextRunState ref) {
		// Bounds come from the shape's own edges at index 0, not from record bytes.
		BoundsRect t = new BoundsRect();
		t.left = ref.style.getLeft(0);
		t.right = ref.style.getRight(0);
		t.top = ref.style.getTop(0);
		t.bottom = ref.style.getBottom(0);

		chart.shapeState = ref;
		chart.drawingRect = t;
        if (ref.style.type == 201) {
            chart.advanceDrawing(true);
        }
	}

	// Non-negative indices that the chart rejects map to -1
	@Override
	int getTextIndex(int index) {
		// Negative indices pass through unchanged, so only non-negative ones are checked by the
		// chart.
		if (index < 0 || chart.isTextBoxVisible(index)) {
			return index;
		}

		return -1;
	}

	@Override
	public int resolveColor(int index) {
		// Bit 0x08000000 marks a flagged index, and only its low byte is resolved, so 0x08000005
		// goes to colorIndexToRgb as 5. Unflagged indices are returned as they are.
		if ((index & 0x08000000) != 0) {
			// Flagged indices are resolved from their low byte
			index = XlsSheetConverter.colorIndexToRgb(index & 0xff);
		}
		return index;
	}
}
