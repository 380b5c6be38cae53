/*
 * TODO ChunkSerializer
 */
package unnamed;

public class ChunkSerializer {
}
