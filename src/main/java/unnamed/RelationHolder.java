package unnamed;

public class RelationHolder extends XmlElement3 {

	public PrintPart printPart;
	public PictureProperties pictureProperties;
	public ChartLayout chartLayout;

	public RelationHolder(int i, int j) {
		super(i, j);
	}

	/**
	 * Codes in namespace 6 fill one slot each; repeats overwrite the earlier child.
	 */
	@Override
	public void handleChild(int i, int j, Element children) {

		if (i == 6) {
			switch (j) {
			default:
				break;

			case 1317:
				setPrintPart((PrintPart) children);
				return;

			case 1760:
				setChartLayout((ChartLayout) children);
				return;

			case 347:
				setPictureProperties((PictureProperties) children);
				return;
			}
		}
		super.handleChild(i, j, children);
	}

	public void setPictureProperties(PictureProperties pictureproperties) {
		pictureProperties = pictureproperties;
	}

	public void setPrintPart(PrintPart printpart) {
		printPart = printpart;
	}

	public void setChartLayout(ChartLayout chartlayout) {
		chartLayout = chartlayout;
	}
}
