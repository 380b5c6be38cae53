/*
 * SKELETON
 */
package unnamed;

public class BufferedByteStream {
}
