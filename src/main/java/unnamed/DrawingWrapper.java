package unnamed;

/**
 * Codec whose root node is fixed when it is built.
 */
public class DrawingWrapper extends NdrCodec {
   private final DefaultNdrNode handle;

   public DrawingWrapper(NdrStructArray structs) {
      this.handle = new DefaultNdrNode(structs);
   }

   @Override
   public TypedBase createRootNode() {
      return this.handle;
   }
}
