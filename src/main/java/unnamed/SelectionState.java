/*
 * Mutable holder of two string arrays, an index and a FontMetrics. getMetrics creates a
 * FontMetrics when none is set, so it never returns null. The arrays stay null until set and are
 * stored without copying.
 */
package unnamed;

public class SelectionState {

	private String first[];
	private String second[];
	private FontMetrics metrics;
	private int index;

	public SelectionState() {
	}

	public FontMetrics getMetrics() {
		if (metrics == null)
			metrics = new FontMetrics();
		return metrics;
	}

	public String[] getAliases() {
		return first;
	}

	public String[] getCharsetNames() {
		return second;
	}

	public void setMetrics(FontMetrics fontmetrics) {
		metrics = fontmetrics;
	}

	public int getIndex() {
		return index;
	}

	public void setAliases(String as[]) {
		first = as;
	}

	public void setIndex(int i) {
		index = i;
	}

	public void setCharsetNames(String as[]) {
		second = as;
	}
}
