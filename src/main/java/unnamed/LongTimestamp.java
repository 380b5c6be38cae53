/*
 * Holds a long timestamp and turns it into a byte buffer whenever a root node is requested.
 */
package unnamed;

class LongTimestamp extends NdrCodec {
   private final long timestamp;

   LongTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   @Override
   public TypedBase createRootNode() {
      return new ByteBuffer2(ByteEncoder.longToBytes(this.timestamp));
   }
}
