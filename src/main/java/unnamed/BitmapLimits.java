/*
 * The limit on bytes that one image may take when decoded in memory at once; larger images are
 * drawn in strips.
 */
package unnamed;

public class BitmapLimits {
    /** Images with more bytes than this are drawn in strips. */
    public static int maxInMemoryBytes = 4 * 1024 * 1024;
}
