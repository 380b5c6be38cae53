package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * A named node with a value and child nodes grouped by name.
 */
public class TreeNode {
	
	/**
	 * Insertion order keeps appendTo output in the order names first appeared.
	 */
	private final LinkedHashMap childrenByName;
	private final String mName;
	private String mValue;

	public TreeNode(String name) {
		childrenByName = new LinkedHashMap();
		mName = name;
	}

	/**
	 * Writes name, then ";" and each child, then ":" and the value. For example, "a;b=x;c=y:v". A
	 * null value prints "null".
	 */
	public void appendTo(StringBuilder sb) {
		sb.append(mName);
		for (String tag : (Set<String>) getChildNames())
			for (KeyValuePair2 child : (List<KeyValuePair2>) getChildren(tag)) {
				sb.append(";");
				child.appendTo(sb);
			}

		sb.append(":");
		sb.append(mValue);
	}

	/**
	 * Adds an element to the list of children of this node
	 */
	public void addChild(KeyValuePair2 element) {
		// Children are grouped by name, and same-name children keep their add order.
		ArrayList list = (ArrayList) childrenByName.get(element.name);
		if (list == null) {
			list = new ArrayList();
			childrenByName.put(element.name, list);
		}
		list.add(element);
	}

	/**
	 * Returns the list of child nodes with the given name or null when there
	 * are no children with this name
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getChildren(String name) {
		return (List) childrenByName.get(name);
	}

	public KeyValuePair2 getFirstChild(String name) {
		List children = (ArrayList) childrenByName.get(name);
		if (children == null || children.size() == 0)
			return null;
		else
			return (KeyValuePair2) children.get(0);
	}

	public String getName() {
		return mName;
	}

	public String getValue() {
		return mValue;
	}

	public void setValue(String value) {
		mValue = value;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		appendTo(sb);
		return sb.toString();
	}

	public Set getChildNames() {
		// This is the live key set, so it tracks later addChild calls.
		return childrenByName.keySet();
	}
}
