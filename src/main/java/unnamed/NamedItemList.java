/*
 * Keeps nodes in insertion order in a Vector and indexes named ones in a HashMap for exact-name
 * lookup, where a later node with the same name replaces the earlier one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * A list of named objects which can be accessed by name or position
 */
public class NamedItemList {
	private HashMap itemsByName;
	private Vector items;

	public NamedItemList() {
		items = new Vector(10);
		itemsByName = new HashMap(10);
	}

	public XmlElement2 get(int index) {
		return (XmlElement2) items.get(index);
	}

	public void insert(XmlElement2 node, int index) {
		items.insertElementAt(node, index);
		String name = node.getName();
		if (name != null)
			itemsByName.put(name, node);
	}

	/**
	 * Scans in list order and returns the first node whose name ends with suffix; a null suffix
	 * gives null.
	 */
	public XmlElement2 findByNameSuffix(String suffix) {
		if (suffix != null) {
			Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				XmlElement2 node = (XmlElement2) iterator.next();
				String name = node.getName();
				if (name != null && name.endsWith(suffix))
					return node;
			}
		}
		return null;
	}

	public XmlElement2 getByName(String name) {
		return (XmlElement2) itemsByName.get(name);
	}

	public void add(XmlElement2 node) {
		items.add(node);
		if (node.getName() != null)
			itemsByName.put(node.getName(), node);
	}

	public boolean remove(XmlElement2 node) {
		boolean removed = items.remove(node);
		if (removed) {
			String name = node.getName();
			// Unmaps the name only if it still points to this node, so removing an earlier
			// duplicate keeps the later one findable by name.
			if (name != null && itemsByName.get(name) == node)
				itemsByName.remove(name);
		}
		return removed;
	}

	public int size() {
		return items.size();
	}
}
