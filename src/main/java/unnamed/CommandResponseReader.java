/*
 * Record of type 46 whose tail length is read from its andX parameter block.
 */
package unnamed;

public class CommandResponseReader extends TypedRecord {

   CommandResponseReader() {
      super((byte)46);
   }

   /**
    * Reads, through LittleEndianCodec, the value at byte offset 10 of andXParams, and fails when
    * the block is missing.
    */
   @Override
   public int getTailLength() {
      if(this.andXParams == null) {
         throw new RuntimeException("Command response corrupt or absent");
      } else {
         return LittleEndianCodec.readUnsignedShortAt(this.andXParams, 10);
      }
   }
}
