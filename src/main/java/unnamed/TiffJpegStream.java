/*
 * SKELETON
 */
package unnamed;

public class TiffJpegStream {
}
