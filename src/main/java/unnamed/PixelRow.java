/*
 * SKELETON
 */
package unnamed;

public class PixelRow {
}
