/*
 * Element node that, during tree building, routes each attached child into a typed public field
 * chosen by its numeric ID, and builds a ShortValueElement for one child ID. Only children under
 * start-tag ID 1 are handled here; everything else, including unmatched IDs, falls through to
 * ElementBase. The setters only assign, so a repeated child ID replaces the earlier value.
 */
package unnamed;

public class ExtendedVarBind extends ElementBase {
	public ExtendedVarBind(final int aStartTagID, final int aContentEndTagID) {
		super(aStartTagID, aContentEndTagID);
	}

	public void attachChild(final int aStartTagID, final int anID,
			final ChildElement3 aElement) {
		// Each case casts the child to its field's type, so a child of another class under a known
		// ID throws ClassCastException. Case 1255 keeps only the child's text, not the element
		// itself.
		if (aStartTagID == 1) {
			switch (anID) {
			case 686:
				this.setFirstString((Theme) aElement);
				return;
			case 687:
				this.setSecondString((Theme) aElement);
				return;
			case 1255:
				this.setName(((ElementBase) aElement).getText());
				return;
			case 299:
				this.setFirstCounter((DoubleValueElement) aElement);
				return;
			case 906:
				this.setSecondCounter((DoubleValueElement) aElement);
				return;
			case 1051:
				this.setThirdCounter((DoubleValueElement) aElement);
				return;
			case 1397:
				this.setGaugeValue((ShortValueElement) aElement);
				return;
			case 1964:
				this.setTimeTicks((ChartPartsElement) aElement);
				return;
			case 1965:
				this.setCounter64Value((ValueElement2) aElement);
				return;
			case 1352:
				this.setTableValue((ShortValueElement) aElement);
				return;
			case 1760:
				this.setValueRef((BodyProperties) aElement);
				return;
			case 824:
				this.setRangeValue((ChildList) aElement);
				return;
			}
		}
		// Reached for a start-tag ID other than 1 or an ID no case matches; for example, ID 500
		// under tag 1 goes to the base class.
		super.attachChild(aStartTagID, anID, aElement);
	}

	public ChildElement3 createChild(final int aStartTagID,
			final int aContentEndTagID) {
		// Only ID 1352 under tag 1 gets a ShortValueElement built here, which is the type that
		// attachChild's case 1352 casts to; other IDs use the base factory.
		if (aStartTagID == 1) {
			switch (aContentEndTagID) {
			case 1352: {
				return new ShortValueElement(aStartTagID, aContentEndTagID);
			}
			}
		}
		return super.createChild(aStartTagID, aContentEndTagID);
	}

	public void setFirstCounter(final DoubleValueElement firstCounter_) {
		firstCounter = firstCounter_;
	}

	public void setRangeValue(final ChildList rangeValue_) {
		rangeValue = rangeValue_;
	}

	public void setSecondCounter(final DoubleValueElement secondCounter_) {
		secondCounter = secondCounter_;
	}

	public void setThirdCounter(final DoubleValueElement thirdCounter_) {
		thirdCounter = thirdCounter_;
	}

	public void setGaugeValue(final ShortValueElement gaugeValue_) {
		gaugeValue = gaugeValue_;
	}

	public void setTimeTicks(final ChartPartsElement timeTicks_) {
		timeTicks = timeTicks_;
	}

	public void setCounter64Value(final ValueElement2 counter64Value_) {
		counter64Value = counter64Value_;
	}

	public void setTableValue(final ShortValueElement tableValue_) {
		tableValue = tableValue_;
	}

	public void setValueRef(final BodyProperties valueRef_) {
		valueRef = valueRef_;
	}

	public void setFirstString(final Theme firstString_) {
		firstString = firstString_;
	}

	public void setSecondString(final Theme secondString_) {
		secondString = secondString_;
	}

	public void setName(final String name_) {
		name = name_;
	}

	public DoubleValueElement firstCounter;
	public ChildList rangeValue;
	public DoubleValueElement secondCounter;
	public DoubleValueElement thirdCounter;
	public Theme firstString;
	public Theme secondString;
	public String name;
	public ShortValueElement gaugeValue;
	public ChartPartsElement timeTicks;
	public ValueElement2 counter64Value;
	public ShortValueElement tableValue;
	public BodyProperties valueRef;
}
