/*
 * Parses a level 7 record from a byte array: the superclass constructor reads the common part,
 * then five values are read with ByteReader5.readUInt in a fixed order. getName resolves the name
 * through the superclass string lookup using the stored index.
 */
package unnamed;

public class LevelSevenRecord extends LevelRecord {
   private final long start;
   private final long size;
   private final int nameIndex;
   private final int secondIndex;
   private final int thirdIndex;

   protected LevelSevenRecord(byte[] data) {
      super(data, 7);
      this.start = LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
      this.size = LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
      // The cast to int keeps the low 32 bits of the long, so a value above 2147483647 becomes
      // negative.
      this.nameIndex = (int)LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
      this.secondIndex = (int)LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
      this.thirdIndex = (int)LittleEndianCodec.readUnsignedIntAt(data, this.nextOffset());
   }

   public final long getSize() {
      return this.size;
   }

   public final java.lang.String getName() {
      return this.getString(this.nameIndex);
   }
}
