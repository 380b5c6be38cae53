/*
 * Stand-in for the missing preset shape data: the preset paths of shape types 101..202, at index
 * type - 101. The full table is not in the repository and none of these presets is written, so
 * every entry is null and PresetTypes marks none of these types.
 */
package unnamed;

public class PresetPathsB {

   public static final PathData[] paths = new PathData[102];
}
