/*
 * Stand-in for the missing preset shape data: which shape types (0..202, the Office shape type
 * numbers) Shape draws from a preset path. The full table is not in the repository; only the
 * ellipse (type 3) is marked, the one preset written here. Rectangle (1), round rectangle (2),
 * lines, connectors, picture frame (75) and text box (202) have their own drawing in Shape.draw.
 */
package unnamed;

public class PresetTypes {

   public static final byte[] typeFlags = new byte[203];

   static {
      typeFlags[3] = 1;
   }
}
