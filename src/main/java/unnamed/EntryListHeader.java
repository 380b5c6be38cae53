/*
 * Parses a header value of comma-separated key/value pairs, joined by ",/,", into an array of
 * entries. toString rebuilds the same text form, prefixed by the part type and a colon.
 */
package unnamed;

import java.util.ArrayList;

public class EntryListHeader extends ComponentSpec {

	/**
	 * ======
	 * Fields
	 * ======
	 */

	private final KeyValueEntry[] entries;

	/**
	 * ============
	 * Constructors
	 * ============
	 */

	public EntryListHeader(String value) {

		super(SocketConstants.CTK);

		// split entries

		final String[] splitted = value.split(",/,");

		// iterate splitted entries

		final ArrayList entryList = new ArrayList();

		if (splitted != null && splitted.length > 0) {

			// iterate strings

			for (String s : splitted) {

				// Each piece must split into exactly two parts. For example, "a,1,/,b,2" gives a=1
				// and b=2, while a piece like "c" or "d,1,2" is dropped silently.
				final String[] entry = s.split(",");

				if (entry != null && entry.length == 2) {

					entryList.add(
							new KeyValueEntry(entry[0], entry[1])
					);

				}

			}

		}

		// init field

		this.entries = (KeyValueEntry[]) entryList
				.toArray(new KeyValueEntry[entryList.size()]);

	}

	/**
	 * =======
	 * Methods
	 * =======
	 */

	public KeyValueEntry[] getEntries() {

		return entries;

	} // getEntries

	@Override
	public String toString() {

		final StringBuilder builder = new StringBuilder();

		builder.append(getPartType().toString());

		builder.append(":");

		// Separators go only between entries, so an empty list prints just the part type, ":" and
		// ";".
		if (entries.length > 0) {

			builder.append(entries[0].toString());

			for (int i = 1; i < entries.length; i++) {

				builder.append(",/,").append(entries[i].toString());

			} // for

		}

		builder.append(";");

		return builder.toString();

	} // toString

}
