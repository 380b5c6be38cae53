/*
 * Adapts a chart converter to the render step callbacks: the drawing target is the whole chart
 * area, prepare draws the chart, and the host text, text box, location, data and range callbacks
 * either forward to the converter or record results on it. Location and range both store the host
 * reference and bounds on the converter, so whichever runs last wins. For shape type 201 they also
 * call setFromShapeBounds, with false for location and true for range.
 */
package unnamed;

public class ChartHostRecordHandler extends RenderStep {
	private ChartConverter chart;

	public ChartHostRecordHandler(ChartConverter converter) {
		this.chart = converter;
	}

	@Override
	Borders createTarget() {
		Borders t = new Borders();
		t.top = 0;
		t.left = 0;
		t.right = chart.area.width;
		t.bottom = chart.area.height;
		return t;
	}

	@Override
	void prepare() throws ParseException {
		Log2.print(2, "Draw XLS Chart\n");//$NON-NLS-1$
		chart.drawChart();
	}

	@Override
	void parseHostText(BinaryReader2 data, int tPos1, int tPos2, BlipRef ref) {
		Log2.printf(2, "Parsing hostText XLS data records, p = 0x%x, lim =  0x%x\n", tPos1, tPos2);//$NON-NLS-1$

		// Returns without touching ref when there are no text records or the converter's index is
		// greater than their count. Otherwise ref takes that index before the host text is
		// converted.
		int offset = chart.textIndex;
		if (chart.textRecords == null) {
			return;
		}
		if (offset > chart.textRecords.size()) {
			Log2.print(1, "Skipping reference to missing text record\n");//$NON-NLS-1$
			return;
		}
		ref.textIndex = offset;

        chart.convertHostText();
	}

	@Override
	boolean processTextRecord(BinaryReader2 data, BlipRef ref) throws ParseException {
		// The result is whatever the converter's text handler returns for ref; data is not
		// consulted.
		return chart.textHandler.handle(ref);
	}

	@Override
	void parseTextBox(BlipRef ref) throws ParseException {
		Log2.print(2, "Parsing convertTextBox XLS data records\n");//$NON-NLS-1$

		// The mapped index must be set on the text box before the converter runs. Flagged source
		// indices are resolved by mapIndexPublic.
		ref.shape.textBox.mappedIndex = mapIndexPublic(ref.shape.sourceIndex);

		chart.convertTextBox();
	}

	@Override
	void parseHostLocation(BinaryReader2 data, int tPos1, int tPos2, BlipRef ref) {
		Log2.printf(2, "Parsing hostLocation XLS data records, p = 0x%x, lim =  0x%x\n", tPos1, tPos2);//$NON-NLS-1$

		Borders t = new Borders();

		// Each edge combines two consecutive shorts read at fixed offsets from tPos1: left from +2
		// and +4, top from +6 and +8, right from +10 and +12, bottom from +14 and +16.
		t.left = chart.scaleX(data.readShort(tPos1 + 2), data.readShort(tPos1 + 4));
		t.top = chart.scaleY(data.readShort(tPos1 + 6), data.readShort(tPos1 + 8));
		t.right = chart.scaleX(data.readShort(tPos1 + 10), data.readShort(tPos1 + 12));
		t.bottom = chart.scaleY(data.readShort(tPos1 + 14), data.readShort(tPos1 + 16));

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
		ref.shape.setLeft(t.left);
		ref.shape.setTop(t.top);
		ref.shape.setRight(t.right);
		ref.shape.setBottom(t.bottom);

		chart.hostRef = ref;
		chart.hostBounds = t;
		if (ref.shape.type == 201) {
		    chart.setFromShapeBounds(false);
		}
        Log2.printf(2, "Host-defined location scaled TLRB:%d/%d/%d/%d\n", t.top, t.left, t.right, t.bottom);//$NON-NLS-1$
	}

	@Override
	public void parseHostData(BinaryReader2 data, int tPos1, int tPos2, BlipRef ref) {
		Log2.printf(2, "Parsing hostData XLS data records, p = 0x%x, lim =  0x%x\n", tPos1, tPos2);//$NON-NLS-1$
		// Reads the tPos2 - tPos1 bytes between the two positions; the block read is not kept.
		data.readBlock(tPos1, tPos2 - tPos1);
	}

	@Override
	public void parseHostRange(BlipRef ref) {
		// Bounds come from the shape's own edges at index 0, not from record bytes.
		Borders t = new Borders();
		t.left = ref.shape.getLeft(0);
		t.right = ref.shape.getRight(0);
		t.top = ref.shape.getTop(0);
		t.bottom = ref.shape.getBottom(0);

		chart.hostRef = ref;
		chart.hostBounds = t;
        if (ref.shape.type == 201) {
            chart.setFromShapeBounds(true);
        }
	}

	// Non-negative indices that the chart rejects map to -1
	@Override
	int mapIndex(int index) {
		// Negative indices pass through unchanged, so only non-negative ones are checked by the
		// chart.
		if (index < 0 || chart.isValidIndex(index)) {
			return index;
		}

		return -1;
	}

	@Override
	public int mapIndexPublic(int index) {
		// Bit 0x08000000 marks a flagged index, and only its low byte is resolved, so 0x08000005
		// goes to resolveIndex as 5. Unflagged indices are returned as they are.
		if ((index & 0x08000000) != 0) {
			// Flagged indices are resolved from their low byte
			index = ChartConverter.resolveIndex(index & 0xff);
		}
		return index;
	}
}
