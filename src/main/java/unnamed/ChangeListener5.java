/*
 * Callbacks when a recipient is added or removed, passing the resolver and uid flag.
 */
package unnamed;

public interface ChangeListener5 {
	void notifyAdded(String recipient, LookupCache resolver, boolean uid);

	void notifyRemoved(String recipient, LookupCache resolver, boolean uid);
}
