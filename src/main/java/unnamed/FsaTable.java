/*
 * Finds and decodes floating-shape anchor records from a binary document's table stream. The
 * constructor builds a plain table and a shared table, taking each one's start and size from
 * header fields; each entry pairs a text position with the offset of a 26-byte record. readNode
 * picks the table by comparing the position with secondaryCpOffset, finds the matching entry and
 * decodes the record's offsets and flag bits into a NodeState. It returns null when no entry
 * matches.
 */
package unnamed;

import java.util.Vector;

class FsaTable
{
  private DocumentContext source;
  private BinaryReader2 buffer;
  private Vector plainEntries;
  private Vector sharedEntries;

  /**
   * Linear scan that returns the record offset of the first entry whose position equals key; it
   * returns -1 when the list is null or has no match.
   */
  private int findEntry(Vector entries, int key)
  {
    if (entries != null)
    {
      for (int index = 0; index < entries.size(); index++)
      {
        PendingRecord record = (PendingRecord)entries.elementAt(index);
        if (record.position == key)
          return record.pendingCount;
      }
    }
    return -1;
  }

  private Vector readEntries(int startField, int sizeField)
  {
    int i = this.source.header.getInt(startField);
    int j = this.source.header.getInt(sizeField);
    // The block holds k+1 four-byte positions followed by k 26-byte records, so k = (size - 4) /
    // 30. A size of 64 gives k = 2, with positions at start and start+4 and records at start+12
    // and start+38.
    int k = (j - 4) / 30;
    Vector entries = new Vector();
    // readNode reads through this field, so it must be set here before any lookup; both tables use
    // the same stream.
    this.buffer = this.source.tableStream;
    for (int index = 0; index < k; index++)
    {
      PendingRecord record = new PendingRecord(this);
      record.position = this.buffer.getInt(i + index * 4);
      // pendingCount stores the byte offset of this entry's 26-byte record, not a count.
      record.pendingCount = (i + (k + 1) * 4 + index * 26);

      entries.add(record);
    }
    return entries;
  }

  FsaTable(DocumentContext context, WordTextExtractor extractor)
  {
    this.source = context;
    this.plainEntries = readEntries(474, 478);
    this.sharedEntries = readEntries(482, 486);
  }

  NodeState readNode(int position)
  {
    NodeState state = new NodeState(this);
    int pendingCount;
    // Positions from the start of the header text on (secondaryCpOffset) are made relative to it
    // and looked up in the shared (header) table.
    if (this.source.secondaryCpOffset > 0 && position >= this.source.secondaryCpOffset)
    {
      int relativePosition = position - this.source.secondaryCpOffset;
      pendingCount = findEntry(this.sharedEntries, relativePosition);
    }
    else
    {
      pendingCount = findEntry(this.plainEntries, position);
    }
    // When no entry matches, the method returns null, so callers must check the result.
    if (pendingCount == -1)
    {
      DebugLog2.log(2, "!!! Can't match text_base %x to any FSA\n", position);
      state = null;
    }
    else
    {
      // The record holds an int index, then four ints for the horizontal-start, top, right and
      // bottom setters, then a 16-bit flag word at +20.
      state.index = this.buffer.getInt(pendingCount);
      state.pending.setHorizontalStart(this.buffer.getInt(pendingCount + 4));
      state.pending.setTopOffset(this.buffer.getInt(pendingCount + 8));
      state.pending.setRightOffsetStart(this.buffer.getInt(pendingCount + 12));
      state.pending.setBottomOffset(this.buffer.getInt(pendingCount + 16));
      // Flag bits: 1-2 horizontal and 3-4 vertical anchor, 5-8 wrap type, 9-12 wrap side, 14
      // behind the text, 15 anchor locked.
      int flags = this.buffer.readUnsignedShort(pendingCount + 20);

      // Example: flags 0x4022 gives hRelativeTo 1, vRelativeTo 0, wrapType 1, wrapSide 0 and
      // behindDoc true.
      state.pending.hRelativeTo = (flags >> 1 & 0x3);
      state.pending.vRelativeTo = (flags >> 3 & 0x3);

      state.pending.wrapType = (flags >> 5 & 0xF);
      state.pending.wrapSide = (flags >> 9 & 0xF);

      state.pending.behindDoc = ((flags >> 14 & 0x1) != 0);
      state.pending.anchorLocked = ((flags >> 15 & 0x1) != 0);

      // This runs only after wrapType and wrapSide have been assigned from the flags.
      state.pending.updateWrapType();
    }
    return state;
  }
}
