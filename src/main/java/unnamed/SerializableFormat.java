/*
 * Marker interface with no members; implementers become Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableFormat extends Serializable {
}
