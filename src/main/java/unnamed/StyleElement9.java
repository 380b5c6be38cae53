/*
 * Stores two children: a text style and a paragraph style.
 */
package unnamed;

public class StyleElement9 extends ElementBase {

	public ChartAttributesHandler textStyle;

	public BuildStepElement paragraphStyle;

	public StyleElement9(int namespace, int element) {
		super(namespace, element);
	}

	@Override
	public void attachChild(int namespace, int element, ChildElement3 data) {
		// Only element codes 471 and 673 in namespace 0 are kept, and a repeat overwrites the
		// earlier one. All other children go to the base class.
		switch (namespace) {
		case 0:
			switch (element) {
			case 471:
				setTextStyle((ChartAttributesHandler) data);
				return;
			case 673:
				setParagraphStyle((BuildStepElement) data);
				return;
			}
		}
		super.attachChild(namespace, element, data);
	}

	public void setTextStyle(ChartAttributesHandler textStyle) {
		this.textStyle = textStyle;
	}

	public void setParagraphStyle(BuildStepElement paragraphStyle) {
		this.paragraphStyle = paragraphStyle;
	}

}
