/*
 * Keeps two children of one parent: setChild stores namespace 24 children with tags 1007 and 1565
 * in public fields, the last one winning, and passes all others to ElementBase.
 */
package unnamed;

public class PlaceholderFillHolder extends ElementBase {
	public LabelImageMessage placeholder;
	public RgbColorElement fill;

	public PlaceholderFillHolder(int base, int index) {
		super(base, index);
	}

	@Override
	public void attachChild(int base, int index, ChildElement3 element) {
		if (base == 24) {
			switch (index) {
			case 1007:
				setPlaceholder((LabelImageMessage) element);
				return;

			case 1565:
				setFill((RgbColorElement) element);
				return;

			}
		}
		super.attachChild(base, index, element);
	}

	public void setPlaceholder(LabelImageMessage element) {
		this.placeholder = element;
	}

	public void setFill(RgbColorElement element) {
		this.fill = element;
	}
}
