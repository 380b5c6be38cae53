/*
 * An iterable listener collection that supports adding and lookup by key.
 */
package unnamed;

public interface ListenerCollection extends Iterable {

	void add(Listener value);

	Listener find(final String key);
}
