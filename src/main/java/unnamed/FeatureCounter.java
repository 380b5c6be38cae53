/*
 * Keeps a static pool of named counter arrays. register returns each array for callers to
 * increment, printMissingFeatures logs the non-zero counts with their names, and init empties the
 * pool.
 */
package unnamed;

public class FeatureCounter {

    /**
     * Holds at most 20 registrations between calls to init.
     */
    private static IndexedNames[] pool = new IndexedNames[20];
    private static int poolSize = 0;

    public static void printMissingFeatures() {
        boolean first = true;

        for (int entry = 0; entry < poolSize; ++entry) {
            for (int feature = 0; feature < pool[entry].counts.length; ++feature) {
                int count = pool[entry].counts[feature];
                if (count != 0) {
                    // The header line is logged once, before the first non-zero count; when every
                    // count is zero, nothing is logged.
                    if (first) {
                        Log2.logMessage(1, "!!! Missing Features and Occurences:\n");
                        first = false;
                    }
                    Log2.logValue(1, "  " + pool[entry].names[feature] + ": %d\n", count);
                }
            }
        }

    }

    public static int[] register(String[] names) {
        pool[poolSize] = new IndexedNames(names);
        return pool[poolSize++].counts;
    }

    public static void init() {
        poolSize = 0;

        for (int i = 0; i < pool.length; ++i) {
            pool[i] = null;
        }

    }
}
