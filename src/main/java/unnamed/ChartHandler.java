package unnamed;

public class ChartHandler extends ElementBase {

	public StyleData styleData;

	public AnchorInfo layoutData;

	public ChartHandler(int uri, int localName) {
		super(uri, localName);
	}

	@Override
	public void attachChild(int uri, int localName, ChildElement3 child) {
		// Children 414 and 414's sibling 415 in namespace 2 are stored as fields. The casts rely
		// on the base class having created matching types. Other children go to the base class.
		if(uri == 2) {
			switch(localName) {
			case 415: setStyleData((StyleData)child);
				return;
			case 414: setLayoutData((AnchorInfo)child);
				return;
			}
		}
		super.attachChild(uri, localName, child);
	}

	/**
	 * Sets the value of the layoutData property.
	 */
	public void setLayoutData(AnchorInfo value) {
		layoutData = value;
	}

	/**
	 * Sets the value of the styleData property.
	 */
	public void setStyleData(StyleData value) {
		styleData = value;
	}
}
