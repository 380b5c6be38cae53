/*
 * The entry that CharEntryMap keeps for one character of a char map: the map and the character.
 */
package unnamed;

class CharEntry {
	final CharMap cmap;
	final char name;

	CharEntry(CharMap cmap, char name) {
		this.cmap = cmap;
		this.name = name;
	}
}
