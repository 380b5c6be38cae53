/*
 * TODO ImageScaleStream
 */
package unnamed;

public class ImageScaleStream {
}
