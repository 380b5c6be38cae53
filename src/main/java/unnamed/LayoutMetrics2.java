package unnamed;

public class LayoutMetrics2
{
	public int bottomMargin = 0;
	public int footerDistance = 0;
	public int headerDistance = 0;
	public int leftMargin = 0;
	public int rightMargin = 0;
	public boolean titlePage = false;
	public boolean evenAndOddHeaders = false;
	/**
	 * Package-private, unlike the other margins, so it is set from outside only through
	 * setTopMargin.
	 */
	int topMargin = 0;
	/**
	 * Gutter is the only fractional metric here.
	 */
	double gutter = 0;

	public void setRightMargin(int i) {
		this.rightMargin = i;
	}

	public void setHeaderDistance(int i) {
		this.headerDistance = i; 
	}

	public void setLeftMargin(int i) {
		this.leftMargin = i; 
	}

	public void setTopMargin(int i) {
		this.topMargin = i; 
	}

	public void setGutter(double i) {
		this.gutter = i;
	}
}
