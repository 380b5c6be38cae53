package unnamed;

import java.util.Vector;

/**
 * Maps text positions to FSA records found in two tables whose offsets and sizes come from the
 * header.
 */
class FsaTable
{
  private DocumentContext source;
  private BinaryReader2 buffer;
  private Vector plainEntries;
  private Vector sharedEntries;

  /**
   * Returns the record offset for a key, or -1 when the key is missing or the list is null.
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
    // The table holds k+1 four-byte keys followed by k records of 26 bytes each, so k =
    // (size-4)/30.
    int i = this.source.header.getInt(startField);
    int j = this.source.header.getInt(sizeField);
    int k = (j - 4) / 30;
    Vector entries = new Vector();
    this.buffer = this.source.stream;
    for (int index = 0; index < k; index++)
    {
      PendingRecord record = new PendingRecord(this);
      record.position = this.buffer.getInt(i + index * 4);
      // The record offset after the key array: start 100, k=2 gives 100+12+26*index.
      record.pendingCount = (i + (k + 1) * 4 + index * 26);

      entries.add(record);
    }
    return entries;
  }

  FsaTable(DocumentContext context, WordTextExtractor extractor)
  {
    this.source = context;
    // Header fields 474/478 and 482/486 give the start and size of the plain and shared tables.
    this.plainEntries = readEntries(474, 478);
    this.sharedEntries = readEntries(482, 486);
  }

  NodeState readNode(int position)
  {
    NodeState state = new NodeState(this);
    int pendingCount;
    // When a base offset exists, positions are made relative to it and looked up in the shared
    // table.
    if (this.source.textLayout.hasBaseOffset())
    {
      int relativePosition = position - this.source.textLayout.getBaseOffset();
      pendingCount = findEntry(this.sharedEntries, relativePosition);
    }
    else
    {
      pendingCount = findEntry(this.plainEntries, position);
    }
    // No match gives null, which callers must check.
    if (pendingCount == -1)
    {
      DebugLog2.log(2, "!!! Can't match text_base %x to any FSA\n", position);
      state = null;
    }
    else
    {
      state.index = this.buffer.getInt(pendingCount);
      state.pending.setStart(this.buffer.getInt(pendingCount + 4));
      state.pending.setEnd(this.buffer.getInt(pendingCount + 8));
      state.pending.setBase(this.buffer.getInt(pendingCount + 12));
      state.pending.setLength(this.buffer.getInt(pendingCount + 16));
      // Flag bits: 1-2 kind, 3-4 variant, 5-8 low level, 9-12 high level, 14 low flag, 15 high
      // flag.
      int flags = this.buffer.getFlags(pendingCount + 20);

      state.pending.kind = (flags >> 1 & 0x3);
      state.pending.variant = (flags >> 3 & 0x3);

      state.pending.lowLevel = (flags >> 5 & 0xF);
      state.pending.highLevel = (flags >> 9 & 0xF);

      state.pending.lowFlag = ((flags >> 14 & 0x1) != 0);
      state.pending.highFlag = ((flags >> 15 & 0x1) != 0);

      state.pending.update();
    }
    return state;
  }
}
