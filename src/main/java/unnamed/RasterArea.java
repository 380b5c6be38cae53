/*
 * SKELETON
 */
package unnamed;

public class RasterArea {
}
