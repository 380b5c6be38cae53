/*
 * Stand-in for the missing preset shape data: the preset paths of shape types 0..100, indexed by
 * type. The full table is not in the repository; only the ellipse (type 3) is written, as four
 * elliptical quadrants through the edge midpoints of the 0..21600 square, with its inscribed text
 * rectangle. The other entries are null and PresetTypes does not mark them.
 */
package unnamed;

public class PresetPathsA {

   public static final PathData[] paths = new PathData[101];

   static {
      // move to the top center, four quadrants (qx, qy alternating), close, end
      paths[3] = new PathData(new int[0], null,
            new short[] { 2, 27, 3, 4 }, new short[] { 1, 4, 0, 0 },
            new int[] { 10800, 0, 0, 10800, 10800, 21600, 21600, 10800, 10800, 0 }, null,
            new int[] { 3163, 3163, 18437, 18437 });
   }
}
