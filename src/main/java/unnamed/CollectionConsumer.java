/*
 * Single-method callback that is handed a collection through populate.
 */
package unnamed;

import java.util.Collection;

public interface CollectionConsumer {
	void populate(Collection pCollection);
}
