/*
 * Counts stored under string keys and read back using the style name of a FontMetrics.
 */
package unnamed;

import java.util.HashMap;

public class CountMap {

    private final HashMap counts = new HashMap();

    public int getCount(FontMetrics fm) {
        Integer val = (Integer) this.counts.get(fm.styleName);
        // A style name that was never stored yields 0.
        return val != null ? val.intValue() : 0;
    }

    public void putCount(String s, int count) {
        this.counts.put(s, count);
    }
}
