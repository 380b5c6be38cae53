package unnamed;

public class SelectionState {

	private String first[];
	private String second[];
	private FontMetrics metrics;
	private int index;

	public SelectionState() {
	}

	/**
	 * Creates metrics on first use, so this never returns null unless set to null and created
	 * again here.
	 */
	public FontMetrics getMetrics() {
		if (metrics == null)
			metrics = new FontMetrics();
		return metrics;
	}

	public String[] getFirst() {
		return first;
	}

	public String[] getSecond() {
		return second;
	}

	public void setMetrics(FontMetrics fontmetrics) {
		metrics = fontmetrics;
	}

	public int getIndex() {
		return index;
	}

	public void setFirst(String as[]) {
		first = as;
	}

	public void setIndex(int i) {
		index = i;
	}

	public void setSecond(String as[]) {
		second = as;
	}
}
