/*
 * Declares integer-keyed lookups that return strings, plus one that fills a caller-supplied int
 * array.
 */
package unnamed;

public interface StringLookup {

    public abstract String lookup(int i, int j);

    public abstract void fillInts(int i, int values[]);

    public abstract String lookupKey(int key, String target);

    public abstract String lookupIndexed(int key, int entryCount, String v);
}
