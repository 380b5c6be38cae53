/*
 * Looks up descriptors by namespace and id, and lists their neighbours.
 */
package unnamed;

import java.util.Vector;

public interface NodeGraph {
	Descriptor findNode (String xmlpsNsURI, String id);
	Vector getChildren (Descriptor node);
	Vector getParents (Descriptor node);

}
