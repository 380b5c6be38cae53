/*
 * Reads the document's font table from its table stream into parallel arrays of primary and
 * alternate names, indexed by font number. The constructor locates the table through two header
 * integers and walks variable-length entries. getName later chooses between the two arrays.
 */
package unnamed;

class FontTable
{

  private String alternateNames[];
  private StringBuffer nameBuffer;
  private String currentName;
  private String names[];
  private int count;

  FontTable(DocumentContext documentContext)
  {
    int j2 = documentContext.header.getInt(274);
    int tableSize = documentContext.header.getInt(278);
    count = documentContext.tableStream.getInt(j2);
    // Every entry takes at least one byte of the table, so the count cannot exceed its size.
    count = Math.max(0, Math.min(count, tableSize));
    names = new String[count];
    alternateNames = new String[count];
    // The count sits at the table offset, so the first entry starts four bytes after it.
    int i = j2 + 4;
    for (int k = 0; k < count; k++)
    {
      // Low eight bits of the short at the entry start: the entry is l + 1 bytes long, so the next
      // one begins at i + l + 1.
      int l = documentContext.tableStream.getShort(i) & 0xFF;
      DebugLog2.log(2, "l=%d ", l);
      nameBuffer = new StringBuffer();
      // The zero-terminated two-byte name starts 40 bytes into the entry.
      int i1 = i + 40;
      for (char c; (c = (char)documentContext.tableStream.getUShort(i1)) != 0; i1 += 2)
        nameBuffer.append(c);

      i1 += 2;
      currentName = nameBuffer.toString();
      // Four specific stored names are replaced by the ASCII names assigned below; any other name
      // is kept as read.
      if (currentName.equals("\uFF2D\uFF33 \uFF30\u30B4\u30B7\u30C3\u30AF"))
        currentName = "MS PGothic";
      if (currentName.equals("\uFF2D\uFF33 \u30B4\u30B7\u30C3\u30AF"))
        currentName = "MS Gothic";
      if (currentName.equals("\uFF2D\uFF33 \u660E\u671D"))
        currentName = "MS Mincho";
      if (currentName.equals("\uFF2D\uFF33 \uFF30\u660E\u671D"))
        currentName = "MS PMincho";
      DebugLog2.log(2, (new StringBuilder()).append("Font %d: ").append(currentName).append("\n").toString(), k);
      names[k] = currentName;
      // An alternate name follows only when the primary name's terminator ends before the entry
      // does. For example, an entry at 100 with l = 59 ends at 160, and a five-character name read
      // from 140 leaves i1 at 152, so an alternate is read; a nine-character name would reach 160
      // and give none.
      if (i1 != (i + l + 1))
      {
        nameBuffer = new StringBuffer();
        for (char c; (c = (char)documentContext.tableStream.getShort(i1)) != 0; i1 += 2)
          nameBuffer.append(c);

        i1 += 2;
        currentName = nameBuffer.toString();
        DebugLog2.log(2, (new StringBuilder()).append("Font Alternate %d: ").append(currentName).append("\n").toString(), k);
        alternateNames[k] = currentName;
      } else
      {
        alternateNames[k] = "";
      }
      i += l + 1;
    }

  }

  String getName(int i)
  {
    // Negative indexes fall back to font 0. Indexes at or past the count, or any index when the
    // table is empty, throw ArrayIndexOutOfBoundsException.
    if (i < 0)
    {
      i = 0;
    }
    // Names with this prefix are replaced by the alternate, which is the empty string when the
    // entry had none.
    if (names[i].startsWith("-3"))
    {
      return alternateNames[i];
    }
    return names[i];
  }
}
