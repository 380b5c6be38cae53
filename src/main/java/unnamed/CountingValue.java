/*
 * Holds a count that starts from the bytes of 0L, reads it back as an unsigned 32-bit value, and
 * exposes it as the serializer root.
 */
package unnamed;

class CountingValue extends NdrSerializer{
   /**
    * Byte rep of the count number
    */
   private final DataValue count;
   
   CountingValue(){
      super();
      this.count = new DataValue(ByteEncoder.longToBytes(0L));
   }
   
   public long getCount(){
      return this.count.getUnsignedInt32();
   }
   
   @Override
   public TypedBase getRoot(){
      return new SimpleWrapper(this.count);
   }
}
