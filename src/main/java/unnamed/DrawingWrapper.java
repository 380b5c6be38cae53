/*
 * Codec whose createRootNode always returns the one DefaultVersionedNode built from the struct
 * array at construction.
 */
package unnamed;

public class DrawingWrapper extends NdrCodec {
   private final DefaultVersionedNode handle;

   public DrawingWrapper(NdrStructArray structs) {
      this.handle = new DefaultVersionedNode(structs);
   }

   @Override
   public TypedBase createRootNode() {
      return this.handle;
   }
}
