/*
 * Sorts children into six typed record fields by id. Only children with tag 0 and one of the six
 * listed ids are stored, each cast to its field's type; anything else falls through to the base
 * element's handling. A later child with the same id replaces the earlier one, because each setter
 * simply overwrites its field.
 */
package unnamed;

public class PresentationPart extends ElementBase {
	public HslAdjust formatRecord;
	public ValueElement28 axisRecord;
	public ValueElement37 legendRecord;
	public ColorSpec axisLineRecord;
	public StyleListElement textRecord;
	public ColorElement3 areaRecord;

	public PresentationPart(int code, int type) {
		super(code, type);
	}

	@Override
	public void attachChild(int tag, int sid, ChildElement3 block) {
		switch (tag) {
		case 0x0:
			switch (sid) {
			case 0x03F0:
				// Each cast throws ClassCastException if the block registered under that id has a
				// different type.
				setFormatRecord((HslAdjust) block);
				return;
			case 0x05C7:
				setAxisRecord((ValueElement28) block);
				return;
			case 0x0663:
				setLegendRecord((ValueElement37) block);
				return;
			case 0x0665:
				setAxisLineRecord((ColorSpec) block);
				return;
			case 0x06F2:
				setTextRecord((StyleListElement) block);
				return;
			case 0x0737:
				setAreaRecord((ColorElement3) block);
				return;
			}
			// Ids under tag 0 that are not listed reach the base handling as well.
			break;
		}
		super.attachChild(tag, sid, block);
	}

	public void setLegendRecord(ValueElement37 object) {
		legendRecord = object;
	}

	public void setTextRecord(StyleListElement textRecord2) {
		this.textRecord = textRecord2;
	}

	public void setAreaRecord(ColorElement3 areaRecord2) {
		areaRecord = areaRecord2;
	}

	public void setAxisLineRecord(ColorSpec lineFormatRecord) {
		this.axisLineRecord = lineFormatRecord;

	}

	public void setAxisRecord(ValueElement28 axisRecord) {
		this.axisRecord = axisRecord;
	}

	public void setFormatRecord(HslAdjust secondaryFormatRecord) {
		formatRecord = secondaryFormatRecord;
	}
}
