/*
 * SKELETON
 */
package unnamed;

public class Chunk {
}
