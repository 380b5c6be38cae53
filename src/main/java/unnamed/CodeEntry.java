/*
 * Pairs a name with a short code. codeFor scans ElementConverter.functionTable ignoring case, returns the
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
		for (index = 0; index < ElementConverter.functionTable.length; ++index) {
			if (ElementConverter.functionTable[index].name.equalsIgnoreCase(name)) {
				return ElementConverter.functionTable[index].code;
			}
		}
		return -1;
	}
}
