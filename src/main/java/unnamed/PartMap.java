/*
 * A sorted map of part names to parts that rejects a part whose name has a prefix already
 * registered. The partNames list mirrors the keys' names for this check, so every put goes through
 * addPart, and remove, clear and clone keep the list in step with the map. Clearing also closes
 * each stored part.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeMap;

public final class PartMap extends TreeMap
{
    private static final long serialVersionUID = 2515031135957635515L;
    private ArrayList partNames = new ArrayList();

	public OpcPart addPart(PartName key, OpcPart val) {

        String partUri = key.getURI().toASCIIString();

        // Splits the URI into segments and rebuilds it one segment at a time. Each step prefixes a
        // non-empty segment with the separator, so an empty leading segment adds nothing. After
        // every step the prefix built so far is checked against the registered names, and a match
        // throws InvalidPartException.
        String[] parts = partUri.split(PartConstants.SEPARATOR_REGEX);
        StringBuffer derivedName = new StringBuffer();
        for (String name : parts) {
            if (!name.equals("")) {
                derivedName.append(PartConstants.SEPARATOR);
            }
            derivedName.append(name);
            
            // Verify if there is not a part with the end of this name in the list.
            if (this.partNames.contains(derivedName.toString()))
            	throw new InvalidPartException(
            			"You can't add a part with a part name derived from another part ! [M1.11]");
        }
        
        // Records the new name so that later additions are checked against it as well.
        this.partNames.add(key.getName());
        
		return (OpcPart) super.put(key, val);
	}

	/* (non-Javadoc)
	 * @see java.util.TreeMap#clear()
	 */
	@Override
	public void clear() {
		/** Clear the streams of all parts if opened. */
		for (Object istreamKey : super.keySet()) {
			OpcPart part = (OpcPart)super.get(istreamKey);
			if (part != null)
				part.close();
		}
		super.clear();
		this.partNames.clear();
	}

	/* (non-Javadoc)
	 * @see java.util.TreeMap#clone()
	 */
	@Override
	public Object clone() {
		PartMap copy = (PartMap) super.clone();
		// super.clone copies the field reference only. A fresh list stops name changes on the copy
		// from changing this map's list, and the reverse.
		copy.partNames = new ArrayList(this.partNames);
		return copy;
	}

	/* (non-Javadoc)
	 * @see java.util.TreeMap#put(java.lang.Object, java.lang.Object)
	 */
	@Override
	public Object put(Object key, Object value) {
		// Sends the generic put through the prefix check. A key or value of another type fails the
		// cast with ClassCastException.
		return this.addPart((PartName)key, (OpcPart)value);
	}

	/* (non-Javadoc)
	 * @see java.util.TreeMap#remove(java.lang.Object)
	 */
	@Override
	public OpcPart remove(Object key) {
		// The name list only changes for PartName keys. Any other key is still passed to the map's
		// remove.
		if (key instanceof PartName) {
			this.partNames.remove(((PartName)key).getName());
		}
		return (OpcPart) super.remove(key);
	}
}
