/*
 * SKELETON
 */
package unnamed;

public class WrappedImageStream {
}
