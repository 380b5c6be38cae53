/*
 * Options that a SliceHeader reads a chunk with.
 */
package unnamed;

public interface ChunkOptions {
}
