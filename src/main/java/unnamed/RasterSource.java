/*
 * SKELETON
 */
package unnamed;

public class RasterSource {
}
