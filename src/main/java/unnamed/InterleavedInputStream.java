/*
 * SKELETON
 */
package unnamed;

public class InterleavedInputStream {
}
