/*
 * Tree of named blocks. Each block holds properties grouped by name and an ordered list of child
 * blocks, and writes itself out as text framed by "BEGIN:name" and "END:name". add3 appends a
 * property to the list for its name, and addChild appends a child, creating the child list on
 * first use. write emits every property group in the order its name was first added, then recurses
 * into each child, putting a newline after each item.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class NamedBlock {

    /**
     * Stays null until the first addChild, so getChildren returns null, not an empty list, for a
     * block that has no children.
     */
    private LinkedList children = null;
    /**
     * Maps each property name to an ArrayList of properties. The LinkedHashMap keeps names in
     * first-insertion order, which fixes the output order of write.
     */
    private final LinkedHashMap elementsByName = new LinkedHashMap();

    private final String mName;
    private final NamedBlock parent;

    public NamedBlock(String name, NamedBlock parent) {
        this.mName = name;
        this.parent = parent;
    }

    public NamedBlock getParent() {
        return parent;
    }

    protected LinkedList ensureChildren() {
        if (children == null) {
            children = new LinkedList();
        }
        return children;
    }

    public List getChildren() {
        return children;
    }

    public Set getKeys() {
        return elementsByName.keySet();
    }

    /**
     * Returns null for a name that was never added.
     */
    public List getAll(String key) {
        return (List) elementsByName.get(key);
    }

    public CalendarProperty getFirst(String key) {
        List typedElements = (List) elementsByName.get(key);
        if (typedElements == null || typedElements.size() == 0) {
            return null;
        } else {
            return (CalendarProperty) typedElements.get(0);
        }
    }

    /**
     * Example: block "A" with one property P and one empty child "B" writes
     * "BEGIN:A\nP\nBEGIN:B\nEND:B\nEND:A". There is no newline after the final END line; the
     * parent or toString adds one.
     */
    public void write(StringBuilder sb) {
        sb.append("BEGIN");
        sb.append(":");
        sb.append(mName);
        sb.append("\n");
        Iterator keys = getKeys().iterator();
        while (keys.hasNext()) {
            Iterator elements = getAll((String) keys.next()).iterator();
            while (elements.hasNext()) {
                CalendarProperty element = (CalendarProperty) elements.next();
                element.write(sb);
                sb.append("\n");
            }
        }
        if (children != null) {
            Iterator childrenIt = children.iterator();
            while (childrenIt.hasNext()) {
                NamedBlock child = (NamedBlock) childrenIt.next();
                child.write(sb);
                sb.append("\n");
            }
        }
        sb.append("END");
        sb.append(":");
        sb.append(mName);
    }

    public void add3(CalendarProperty element) {
        String key = element.getName();
        // The ArrayList cast holds because add3 is the only code that stores values in the map.
        ArrayList typedElements = (ArrayList) elementsByName.get(key);
        if (typedElements == null) {
            typedElements = new ArrayList();
            elementsByName.put(key, typedElements);
        }
        // Duplicates are kept: adding two properties with the same name gives a list of two, and
        // getFirst returns the earlier one.
        typedElements.add(element);
    }

    public void addChild(NamedBlock child) {
        ensureChildren().add(child);
    }

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        write(sb);
        sb.append("\n");
        return sb.toString();
    }
}
