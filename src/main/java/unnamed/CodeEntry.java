/*
 * Pairs a name with a short code. codeFor scans ElementHandler2.entries ignoring case, returns the
 * first match, or -1 when none matches.
 */
package unnamed;

class CodeEntry {
	String name;

	short code;

	CodeEntry(String name, short code) {
		this.name = name;
		this.code = code;
	}

	static short codeFor(String name) {
		int index;
		for (index = 0; index < ElementHandler2.entries.length; ++index) {
			if (ElementHandler2.entries[index].name.equalsIgnoreCase(name)) {
				return ElementHandler2.entries[index].code;
			}
		}
		return -1;
	}
}
