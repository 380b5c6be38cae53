/*
 * Told when a tile of a tiled image has been read.
 */
package unnamed;

public interface TileListener {
    void onTileAdvanced();
}
