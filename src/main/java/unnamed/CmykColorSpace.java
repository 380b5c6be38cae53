/*
 * Converts four-component colours to RgbColor with a fixed blend formula, leaving construction to
 * ColorSpace2.
 */
package unnamed;

public class CmykColorSpace extends ColorSpace2 {
   CmykColorSpace(ColorSpace colorSpace, SyncHashTable cache) {
      super(colorSpace, cache);
   }

   CmykColorSpace(ContextStore contextStore, SyncHashTable cache) {
      super(contextStore, cache);
   }

   @Override
   public int getNumComponents() {
      return 4;
   }

   @Override
   public RgbColor toColor(float[] components) {
      return cmykToRgb(components);
   }

   // blends the corner colours of the ink cube, weighted by the clamped ink levels
   private static RgbColor cmykToRgb(float[] components) {
      // Reads indices 0 to 3, so the array needs at least four entries; component 0 is added to
      // each of the others, clamped above at 1 but not below.
      float fourth = components[3];
      float third = components[2];
      float second = components[1];
      float first = components[0];
      double level3 = Math.min(1.0D, (double)(fourth + first));
      double level2 = Math.min(1.0D, (double)(third + first));
      double level1 = Math.min(1.0D, (double)(second + first));
      // The six weights are products of each level or its complement, e.g. all components 0 give
      // none = 1 and every other weight 0, so the result is (1, 1, 1).
      double none = (1.0D - level3) * (1.0D - level2) * (1.0D - level1);
      double only3 = (1.0D - level2) * level3 * (1.0D - level1);
      double only2 = (1.0D - level3) * level2 * (1.0D - level1);
      double only1 = (1.0D - level3) * (1.0D - level2) * level1;
      double both21 = (1.0D - level3) * level2 * level1;
      double both31 = (1.0D - level2) * level3 * level1;
      // With component 0 at 1 every level is 1, so every weight and the extra blue term are 0 and
      // the result is (0, 0, 0).
      return new RgbColor((float)(0.9137D * only2 + none + 0.9961D * only1 + 0.9882D * both21),
            (float)(0.6196D * only3 + none + only1 + 0.5176D * both31),
            (float)(level2 * level3 * (1.0D - level1) * 0.4863D
            + (0.7804D * only3 + none + 0.5412D * only2 + 0.0667D * both21 + 0.2118D * both31)));
   }
}
