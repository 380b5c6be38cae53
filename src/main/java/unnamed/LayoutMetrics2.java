package unnamed;

/**
 * Pie layout unit of a chart: the first slice angle and hole size read from the chart records,
 * and the centre, radius, total and running start angle that the slices are laid out with.
 */
public class LayoutMetrics2
{
	public int totalValue = 0;
	public int size = 0;
	public int left = 0;
	public int rotation = 0;
	public int holeSize = 0;
	public boolean titlePage = false;
	public boolean evenAndOddHeaders = false;
	/**
	 * Package-private, unlike the other values, so it is set from outside only through
	 * setCenterY.
	 */
	int top = 0;
	/**
	 * The start angle is the only fractional metric here; each slice advances it.
	 */
	double startAngle = 0;

	public void setHoleSize(int i) {
		this.holeSize = i;
	}

	public void setCenterX(int i) {
		this.left = i; 
	}

	/** The slices start at the first slice angle. */
	public void setRotation(int i) {
		this.rotation = i; 
		this.startAngle = i;
	}

	public void setCenterY(int i) {
		this.top = i; 
	}

	public void setStartAngle(double i) {
		this.startAngle = i;
	}

	public void setRadius(int i) {
		this.size = i;
	}

	public void setTotal(int i) {
		this.totalValue = i;
	}
}
