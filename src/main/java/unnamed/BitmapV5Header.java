/*
 * SKELETON
 */
package unnamed;

public class BitmapV5Header {
}
