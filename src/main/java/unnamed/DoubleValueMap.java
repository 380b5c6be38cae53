/*
 * Stores doubles under int keys in a HashMap; the ChartConverter passed in is held in owner.
 */
package unnamed;

import java.util.HashMap;

public class DoubleValueMap {
	final ChartConverter owner;
	HashMap values;

	public DoubleValueMap(ChartConverter owner) {
		this.owner = owner;
		values = new HashMap();
	}

	/**
	 * A later call with the same key overwrites the earlier value.
	 */
	public void setValue(int key, double value) {
		values.put(new Integer(key), new Double(value));
	}

	// Returns 0.0 for keys that were never set.
	public double getValue(int key) {
		Integer idx = new Integer(key);
		if (values.containsKey(idx))
			return ((Double) values.get(idx)).doubleValue();
		return 0.0;
	}
}
