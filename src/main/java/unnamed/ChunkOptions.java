/*
 * ChunkOptions: TODO-DESC
 */
package unnamed;

public interface ChunkOptions {
}
