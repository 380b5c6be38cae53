package unnamed;

/**
 * Holds a paper's size and its two margin pairs in fixed positions; the field declaration order
 * does not matter.
 */
public class ThreeRefs {
   public Dimensions3 marginBottomRight;
   public Dimensions3 size;
   public Dimensions3 marginTopLeft;

   public ThreeRefs(Dimensions3 first, Dimensions3 second, Dimensions3 third) {
      this.size = first;
      this.marginBottomRight = second;
      this.marginTopLeft = third;
   }
}
