/*
 * Marker interface that adds no members to Serializable.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableTag extends Serializable
{

}
