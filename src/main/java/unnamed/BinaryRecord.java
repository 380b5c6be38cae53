/*
 * Fixed-size binary record whose length depends on its type byte: type 0 takes 6 bytes, type 2
 * takes 12 and any other type takes 10. serialize writes a header of the byte 1, the type and
 * dataSize, then the values that type uses.
 */
package unnamed;

class BinaryRecord extends BaseBlock {
   public BinaryRecord(BlockOwner owner, byte recordType) {
      this.owner = owner;
      // Only type 1 among the 10-byte types gets a value layout in serialize; any other type gets
      // the header followed by zeros.
      switch(recordType) {
      case 0:
         this.size = 6;
         break;
      case 2:
         this.size = 12;
         recordType = 2;
         break;
      default:
         this.size = 10;
      }

      this.recordType = recordType;
   }

   byte[] serialize() {
      byte[] data = new byte[this.size];
      this.writeByte(data, 0, 1);
      this.writeByte(data, 1, this.recordType);
      this.writeShort(data, 2, this.dataSize);
      switch(this.recordType) {
      case 0:
         // Type 0 carries only value4; value1 to value3 are not written.
         this.writeShort(data, 4, this.value4);
         break;
      case 1:
         this.writeShort(data, 4, this.value1);
         this.writeShort(data, 6, this.value2);
         this.writeShort(data, 8, this.value4);
         break;
      case 2:
         this.writeShort(data, 4, this.value1);
         this.writeShort(data, 6, this.value2);
         this.writeShort(data, 8, this.value3);
         this.writeShort(data, 10, this.value4);
      }

      return data;
   }

   void setValue1(int value1) {
      this.value1 = value1;
   }

   void setValue2(int value2) {
      this.value2 = value2;
   }

   void setValue3(int value3) {
      this.value3 = value3;
   }

   void setValue4(int value4) {
      this.value4 = value4;
   }

   void setDataSize(int size) {
      // Adds the record's own size to the payload size and subtracts 2; e.g. a type 1 record with
      // payload 20 gets 10 + 20 - 2 = 28. Unless this is called, serialize writes 0.
      this.dataSize = this.size + size - 2;
   }

   int size() {
      return this.size;
   }

   private int value1;
   private int value2;
   private int value3;
   private int value4;
   private final byte recordType;
   private int dataSize;
   private final int size;
   final BlockOwner owner;
}
