/*
 * SKELETON
 */
package unnamed;

public class RasterDriver {
}
