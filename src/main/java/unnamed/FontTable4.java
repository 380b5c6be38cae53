/*
 * Reads a font table from the table stream, at an offset taken from the header, into parallel
 * arrays of primary and alternate names with one pair per entry. A lookup then picks one of the
 * pair for each index. Each entry starts with a length byte, followed by fixed fields, a
 * null-terminated two-byte name and, optionally, an alternate name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class FontTable4
{
	private int count;
	private String[] names;
	private String[] altNames;

	FontTable4(DocumentContext cfb)
	{
		int offset = cfb.header.getInt(274);
		cfb.header.getInt(278);

		count = cfb.tableStream.getInt(offset);
		List<String> nameList = new ArrayList<String>();
		List<String> altNameList = new ArrayList<String>();

		offset += 0x0004; //skip count field
		StringBuffer sb;
		char c;
		String n;
		int l;
		int pos;
		// Entry i starts at offset, and its first byte l gives the entry length. Offset then
		// advances by l + 1 to cover the length byte as well, so an entry at 100 with l = 49 puts
		// the next one at 150.
		for (int i = 0; i < count; i++)
		{
			l = cfb.tableStream.getByte(offset);
			Log2.logInt(2, "l=%d ", l);

			//read name
			sb = new StringBuffer();
			pos = offset + 40; //skip fixed fields
			while ((c = (char) cfb.tableStream.getShort(pos)) != 0)
			{
				sb.append(c);
				pos += 2;
			}
			pos += 2; //pass null char
			n = sb.toString();

			// map full-width Japanese font names to their ASCII names
			if (n.equals("\uff2d\uff33 \uff30\u30b4\u30b7\u30c3\u30af"))
				n = "MS PGothic";
			if (n.equals("\uff2d\uff33 \u30b4\u30b7\u30c3\u30af"))
				n = "MS Gothic";
			if (n.equals("\uff2d\uff33 \u660e\u671d"))
				n = "MS Mincho";
			if (n.equals("\uff2d\uff33 \uff30\u660e\u671d"))
				n = "MS PMincho";

			Log2.logInt(2, "Font %d: " + n + "\n", i);
			nameList.add(n);


			// parse alternative font name
			if (pos != offset + l + 1)
			{
				// An alternate name is read only when the position after the primary name's
				// terminator differs from offset + l + 1, the entry's end. For example, with offset
				// 100 and l 49, a two-character name starting at 140 leaves pos at 146, which is not
				// 150, so an alternate is read.
				sb = new StringBuffer();
				while ((c = (char) cfb.tableStream.getShort(pos)) != 0)
				{
					sb.append(c);
					pos += 2;
				}
				pos += 2;
				n = sb.toString();

				Log2.logInt(2, "Font Alternate %d: " + n + "\n", i);
				altNameList.add(n);
			}
			else
			{
				// The empty placeholder keeps altNames the same length as names, so both arrays
				// share indexes.
				altNameList.add("");
			}
			offset++;

			offset = offset + l;
		}
		names = nameList.toArray(new String[nameList.size()]);
		altNames = altNameList.toArray(new String[altNameList.size()]);
	}

	String getName(int index)
	{
		// A negative index is clamped to 0. An index of count or more, or any index on an empty
		// table, throws ArrayIndexOutOfBoundsException. A name starting with "-3" falls back to
		// the alternate, which is "" when the entry had none.
		if (index<0) index = 0;
		if (names[index].startsWith("-3"))
			return altNames[index];
		else
			return names[index];
	}
}
