/*
 * SKELETON
 */
package unnamed;

public class BitmapV4Header {
}
