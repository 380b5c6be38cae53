/*
 * An iterable listener collection that supports adding and lookup by key.
 */
package unnamed;

public interface ListenerCollection extends Iterable {

	void add(NamedBody value);

	NamedBody find(final String key);
}
