package unnamed;

import java.io.Serializable;

/** 
 * Marker interface for serializable objects.
 */
public interface Persistable extends Serializable
{
}
