/*
 * Reads a one-byte count, skips three bytes, then reads that many PositionedRecords from a
 * DataReader and appends each one to its list in order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class RecordTable
{
  /**
   * One static scratch array is shared by every instance, and its contents are never used.
   */
  private static final byte[] skipBuffer = new byte[3];
  private final ArrayList<PositionedRecord> records;

  public RecordTable()
  {
    this.records = new ArrayList();
  }

  public final void readRecords(DataReader reader)
    throws IOException
  {
    // The mask makes the count 0 to 255; a count of 0 reads no records.
    int count = reader.readByte() & 0xFF;
    // three bytes after the count are read and discarded
    reader.read(skipBuffer);
    while (true)
    {
      int i = count - 1;
      if (count <= 0)
        return;
      PositionedRecord pos = new PositionedRecord();
      pos.read(reader);
      this.records.add(pos);
      count = i;
    }
  }
}
