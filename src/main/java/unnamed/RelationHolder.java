/*
 * Element with three single-child slots for namespace 6: name id 1317 goes to printPart, 1760 to
 * chartLayout and 347 to pictureProperties. Other children go to XmlElement3, and a second child
 * with the same id replaces the first.
 */
package unnamed;

public class RelationHolder extends XmlElement3 {

	public PrintPart printPart;
	public PictureProperties pictureProperties;
	public ShapePropertyElement chartLayout;

	public RelationHolder(int i, int j) {
		super(i, j);
	}

	@Override
	public void attachChild(int i, int j, ChildElement3 children) {

		if (i == 6) {
			switch (j) {
			default:
				break;

			case 1317:
				setPrintPart((PrintPart) children);
				return;

			case 1760:
				setChartLayout((ShapePropertyElement) children);
				return;

			case 347:
				setPictureProperties((PictureProperties) children);
				return;
			}
		}
		super.attachChild(i, j, children);
	}

	public void setPictureProperties(PictureProperties pictureproperties) {
		pictureProperties = pictureproperties;
	}

	public void setPrintPart(PrintPart printpart) {
		printPart = printpart;
	}

	public void setChartLayout(ShapePropertyElement chartlayout) {
		chartLayout = chartlayout;
	}
}
