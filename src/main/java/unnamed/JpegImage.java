/*
 * SKELETON
 */
package unnamed;

public class JpegImage {
}
