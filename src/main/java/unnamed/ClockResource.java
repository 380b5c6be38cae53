/*
 * Serialises a single clock value as its root, starting from the bytes of 0L. getTime reads it as
 * an unsigned 32-bit number, giving 0 to 4294967295.
 */
package unnamed;

public class ClockResource extends NdrSerializer {
   private final DataValue clock = new DataValue(ByteEncoder.longToBytes(0L));

   public long getTime() {
      return this.clock.getUnsignedInt32();
   }

   @Override
   public TypedBase getRoot() {
      return this.clock;
   }
}
