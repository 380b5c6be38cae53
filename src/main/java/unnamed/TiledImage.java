/*
 * An image whose data is stored as tiles (or strips): the image size, and the place, size and length of each tile in the file.
 */
package unnamed;

public interface TiledImage {
    boolean isTiled();

    int getWidth();

    int getHeight();

    /** The total size in bytes of the tiles. */
    int getSize();

    int getTileCount();

    int getTileWidth(int index);

    int getTileHeight(int index);

    /** The offset of the tile's first pixel in the image. */
    long getTileOffset(int index);

    /** Where the tile's data starts in the file. */
    long getTileStart(int index);

    /** The bytes of the tile's data. */
    int getTileLength(int index) throws FormatException;
}
