/*
 * Parsed XML element that stores three typed children, columns, sheet data and dimension, when
 * they arrive under the expected parentOffset; all other children go to XmlElement3.
 */
package unnamed;

public class SlideElementData extends XmlElement3 {

	public SlideElementData(int parentOffset, int token) {
		super(parentOffset, token);
	}

	@Override
	public void applyChild(int parentOffset, int token, ChildElement3 childElement) {
		// Each matching token overwrites its stored field, so a repeated child keeps only the last
		// one seen.
		if (parentOffset == 24) {
			switch (token) {
			case 824:
				setColumns((ModElement) childElement);
				return;
			case 1946:
				setSheetData((MessageContainer) childElement);
				return;
			case 340:
				setDimension((ChildCollection) childElement);
				return;
			}
		}
		super.applyChild(parentOffset, token, childElement);
	}

    public ModElement columns;

    public void setColumns(ModElement columns) {
        this.columns = columns;
    }

    public ChildCollection dimension;

    public void setDimension(ChildCollection dimension) {
        this.dimension = dimension;
    }

    public MessageContainer sheetData;

    public void setSheetData(MessageContainer sheetData) {
        this.sheetData = sheetData;
    }

}
