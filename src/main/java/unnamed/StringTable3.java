package unnamed;

/**
 * Table of strings decoded from a packed character array.
 * <p>
 * Format:
 * <ul>
 * <li>The character at position 0 is the number of entries.</li>
 * <li>Each entry consists of a character indicating the length, followed by
 * that many characters of the string's data.</li>
 * </ul>
 */
public class StringTable3 {
	private static String[] strings;

	/**
	 * Parse the string table and store it in {@link #strings}.
	 *
	 * @param input Input data to be parsed.
	 */
	public static void loadStrings(char[] input) {
		// The count is a single char, so a table holds at most 65535 entries.
		int nrOfEntries = input[0];
		strings = new String[nrOfEntries];
		int dataIndex = 1;
		for (int id = 0; id < nrOfEntries; id++) {
			// The length of the next string
			int strLeng = input[dataIndex++];
			// Extract the string
			strings[id] = new String(input, dataIndex, strLeng);
			// Skip over the string
			dataIndex += strLeng;
		}
	}

	/**
	 * Get stored string at offset.
	 *
	 * @param id Offset of the string.
	 * @return Stored string at the given offset.
	 */
	public static String get(int id) {
		// Throws NullPointerException if loadStrings has not run, and
		// ArrayIndexOutOfBoundsException for an id outside the table.
		return strings[id];
	}
}
