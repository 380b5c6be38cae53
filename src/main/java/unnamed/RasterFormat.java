/*
 * SKELETON
 */
package unnamed;

public class RasterFormat {
}
