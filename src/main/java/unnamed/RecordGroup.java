/*
 * Forms a tree of named groups. Each group holds TreeNode objects grouped by entry name, with
 * both names and entries kept in insertion order, plus an ordered list of child groups. writeTo
 * prints a group as a BEGIN line, one line per entry, each child group in turn, and an END line.
 * toString uses writeTo.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class RecordGroup {

	private final LinkedHashMap entries = new LinkedHashMap();
	private final String mName;
	private final RecordGroup parent;
	/**
	 * The list is created on the first addChild, so it is null until then.
	 */
	private LinkedList children=null;

	public RecordGroup(String name,RecordGroup parent) {
		this.mName = name;
		this.parent = parent;
	}
	public RecordGroup getParent() {
		return this.parent;
	}
	protected LinkedList getChildList() {
		if (children==null) {
			this.children = new LinkedList();
		}
		return this.children;
	}
	/**
	 * Returns the live list, or null when no child has been added.
	 */
	public List getChildren() {
		return this.children;

	}
	public Set getKeys() {
		return entries.keySet();
	}
	/**
	 * A group "A" with one entry and an empty child "B" prints "BEGIN:A", the entry, "BEGIN:B",
	 * "END:B" and "END:A" on separate lines, with no final newline.
	 */
	public void writeTo(StringBuilder buf) {
		buf.append("BEGIN");
		buf.append(":");
		buf.append(mName);
		buf.append("\n");
		Iterator it = getKeys().iterator();
		while(it.hasNext()) {
			String key = (String)it.next();
			List values = getAll(key);
			Iterator it2 = values.iterator();
			while(it2.hasNext()) {
				TreeNode rrec = (TreeNode)it2.next();
				rrec.appendTo(buf);
				buf.append("\n");
			}
		}
		if (children!=null) {
			it = children.iterator();
			while(it.hasNext()) {
				RecordGroup child = (RecordGroup)it.next();
				child.writeTo(buf);
				buf.append("\n");
			}
		}
		buf.append("END");
		buf.append(":");
		buf.append(mName);
	}
	public void add(TreeNode entry) {
		// Entries with the same name share one list. A name's position in the map is set by its
		// first entry.
		ArrayList ll = (ArrayList)entries.get(entry.getName());
		if (ll==null) {
			ll = new ArrayList();
			entries.put(entry.getName(), ll);
		}
		ll.add(entry);
	}
	public List getAll(String name) {
		// Returns the stored list itself, or null for a name that was never added.
		return (List)entries.get(name);
	}
	public void addChild(RecordGroup record2) {
		getChildList().add(record2);
	}
	public TreeNode getFirst(String key) {
		List h = (List)entries.get(key);
		if (h!=null&&h.size()!=0) {
			// The earliest entry added under that name is returned.
			return (TreeNode)h.get(0);
		}
		return null;
	}
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		writeTo(buf);
		// Adds the newline that writeTo leaves off after the END line.
		return buf.append("\n").toString();
	}
	public String getName() {
		return this.mName;
	}

}
