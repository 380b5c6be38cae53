/*
 * SKELETON
 */
package unnamed;

public class JpegReader {
}
