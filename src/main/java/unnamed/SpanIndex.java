/*
 * Declares index lookup through a resolver, plus first and last accessors.
 */
package unnamed;

public interface SpanIndex {
    IndexResolver lookup(int index, IndexResolver resolver);

    int first();

    int last();
}
