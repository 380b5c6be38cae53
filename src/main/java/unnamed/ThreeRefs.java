package unnamed;

/**
 * Holds three image headers in fixed positions; the field declaration order does not matter.
 */
public class ThreeRefs {
   public ImageHeader second;
   public ImageHeader first;
   public ImageHeader third;

   public ThreeRefs(ImageHeader first, ImageHeader second, ImageHeader third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
