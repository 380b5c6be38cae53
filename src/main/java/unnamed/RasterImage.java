/*
 * SKELETON
 */
package unnamed;

public class RasterImage {
}
