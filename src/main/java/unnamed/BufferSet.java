/*
 * SKELETON
 */
package unnamed;

public class BufferSet {
}
