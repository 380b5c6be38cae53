package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A wrapper around a <code>DataStream</code> which allows it to function as a normal
 * <code>InputStream</code> over the image data contained in it.
 */

public class TileInputStream extends InputStream {

/**
 * The listener notified when the stream moves to another tile.
 */
private TileListener listener;

/**
 * The tiled image to which the streamed data belongs.
 */
private TiledImage tiles;

/**
 * The source data to be streamed.
 */
private DataStream source;

/**
 * The index of the current tile.
 */
private int tileIndex;

/**
 * The number of bytes remaining in the current tile.
 */
private long bytesLeft;

/**
 * Creates a new <code>TileInputStream</code> to read from a <code>DataStream</code>.
 *
 * @param tiles		the image from which tiles are to be read
 * @param source	the data stream containing the image data
 *
 * @throws	IllegalArgumentException	if either parameter is null
 * @throws	DocumentException			if the image is tiled, which is not supported
 */
public TileInputStream(TiledImage tiles, DataStream source) throws DocumentException {

	if (tiles == null) {
		throw new IllegalArgumentException("Tiles parameter must not be null");
		}

	if (source == null) {
		throw new IllegalArgumentException("Source stream must not be null");
		}

	this.tiles = tiles;
	if (tiles.isTiled()) {
		throw new DocumentException("Tiled images not supported");
		}

	this.source = source;
	tileIndex = -1;
	bytesLeft = 0;
	}

/**
 * Sets an object to be notified each time this stream moves to another tile.
 *
 * @param listener		the listener object
 */
public void setListener(TileListener listener) {
	this.listener = listener;
	}

/**
 * Gets the height of the image data.
 */
public int getHeight() {
	return tiles.getHeight();
	}

/**
 * Gets the height of the current tile.
 */
public int getTileHeight() {
	return tileIndex < tiles.getTileCount() ? tiles.getTileHeight(tileIndex) : 0;
	}

/**
 * Gets the width of the current tile.
 */
public int getTileWidth() {
	return tileIndex < tiles.getTileCount() ? tiles.getTileWidth(tileIndex) : 0;
	}

/**
 * Gets the width of the image data.
 */
public int getWidth() {
	return tiles.getWidth();
	}

/**
 * Reads a single byte from the image data.
 *
 * This function retrieves the data from the current tile until its end. If the data for
 * the current tile is exhausted, then it moves to the next tile and reads from it, if available.
 *
 * @return	the next byte read, or -1 if no more data is available in this stream (EOF)
 */
@Override
public int read() throws IOException {

	int value;

	try {
		if (bytesLeft > 0) {
			--bytesLeft;
			value = source.readByte() & 0xFF;
			}

		else {
			advanceTile();
			if (bytesLeft > 0) {
				--bytesLeft;
				value = source.readByte() & 0xFF;
				}

			else {
				value = -1;
				}
			}

		return value;
		}

	catch (DataFormatException e) {
		Logger2.logException(e);
		}

	throw new IOException("Unexpected stream error");
	}

/**
 * The total size in bytes of the tiles.
 */
public int getSize() {
	return tiles.getSize();
	}

/**
 * The offset of the current tile.
 */
public long getTileOffset() {
	return tileIndex < tiles.getTileCount() ? tiles.getTileOffset(tileIndex) : 0;
	}

/**
 * The number of tiles in the image.
 */
public int getTileCount() {
	return tiles.getTileCount();
	}

/**
 * Moves to the next tile in the image.
 *
 * If the image has such a tile, a registered listener is notified, the source is positioned
 * at the tile's data and the tile's byte count becomes the number of bytes left.
 */
public void advanceTile() throws IOException {

	long tileOffset;

	tileIndex++;
	if (tileIndex < tiles.getTileCount()) {
		if (listener != null) {
			listener.onTileAdvanced();
			}

		tileOffset = tiles.getTileStart(tileIndex);

		try {
			source.seek(tileOffset, 0);
			bytesLeft = tiles.getTileLength(tileIndex);
			}

		catch (FormatException e) {
			Logger2.logException(e);
			throw new IOException("Unexpected stream error");
			}

		catch (FormatException2 e) {
			Logger2.logException(e);
			throw new IOException("Unexpected stream error");
			}
		}
	}
}
