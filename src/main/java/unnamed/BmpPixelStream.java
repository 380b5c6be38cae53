/*
 * SKELETON
 */
package unnamed;

public class BmpPixelStream {
}
