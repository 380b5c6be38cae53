/*
 * Holds a count, an index and a limit. Only the limit, starting at 1000, has a setter, so getCount
 * and getIndex always return 0.
 */
package unnamed;

public class PageLimiter extends SessionSettings {
    private static Object lock = new Object();
    private static int instanceCount2 = 0;
    private int count = 0;
    private int index = 0;
    private int limit = 1000;
    private int batchSize = 1;

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getCount() {
        return this.count;
    }

    public int getLimit() {
        return this.limit;
    }

    public int getIndex() {
        return this.index;
    }
}
