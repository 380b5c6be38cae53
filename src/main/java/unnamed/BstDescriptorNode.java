/*
 * Holds a BST socket component whose descriptor is parsed from hex once, at construction, and is
 * printed back in the form "BST:descriptor;".
 */
package unnamed;

public class BstDescriptorNode extends ComponentSpec {

   private final HexFlags descriptor;


   public BstDescriptorNode(String hexString) {
      super(SocketConstants.BST);
      this.descriptor = HexFlags.parseHex(hexString);
   }

   @Override
   public String toString() {
      return SocketConstants.BST.toString() + ":" + this.descriptor.toString() + ";";
   }

   public HexFlags getDescriptor() {
      return this.descriptor;
   }
}
