package unnamed;

import java.util.HashMap;

class CharEntryMap extends HashMap {

	private static final long serialVersionUID = 7146493245084872223L;

	/**
	 * Returns the entry stored for the character, creating and storing one
	 * if there is none.
	 * 
	 * @param cmap
	 * @param name
	 * @return the entry for the character
	 */
	public final CharEntry getOrCreate(CharMap cmap, char name) {
		CharEntry entry;
		if(containsKey(name))
			entry = (CharEntry)get(name);
		else {
			entry = new CharEntry(cmap, name);
			put(name, entry);
		}
		return entry;
	}
}
