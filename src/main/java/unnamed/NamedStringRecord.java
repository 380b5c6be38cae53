/*
 * Reads a record holding flags and three string indexes from a byte buffer, after the part the
 * base constructor consumes. The getters resolve the indexes through getString on every call.
 */
package unnamed;

public class NamedStringRecord extends LevelRecord
{
   private final int
      flags;

   private final int
      descriptionIndex;

   private final int
      nameIndex;

   private final int
      commentIndex;

   protected NamedStringRecord(byte[] buf)
   {
      super(buf, 1);
      
      // Each unsigned value is narrowed to int, so one above Integer.MAX_VALUE turns negative.
      flags = (int) LittleEndianCodec.readUnsignedIntAt(buf, nextOffset());
      descriptionIndex = (int) LittleEndianCodec.readUnsignedIntAt(buf, nextOffset());
      nameIndex = (int) LittleEndianCodec.readUnsignedIntAt(buf, nextOffset());
      commentIndex = (int) LittleEndianCodec.readUnsignedIntAt(buf, nextOffset());
   }

   final public String getComment() { return getString(commentIndex); }
   final public String getDescription() { return getString(descriptionIndex); }
   final public int getFlags() { return flags; }
   final public String getName() { return getString(nameIndex); }
   
}
