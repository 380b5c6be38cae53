/*
 * Reads image data as one byte stream, walked tile by tile: each tile is found by its offset in
 * the layout, seeked to, and read for its byte count. The stream starts before the first tile, so
 * the first read advances to tile 0, and an optional listener runs as each tile starts. Multi-tile
 * layouts are rejected in the constructor.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class TiledImageInputStream extends InputStream {

	private TileLayout tileSizes;

	private ByteReader reader;

	private Task listener;

	private int tileIndex;

    /** The number of bytes remaining in the current tile. */
	private long bytesRemaining;
	
	public TiledImageInputStream(TileLayout tileSizes, ByteReader reader) throws ImageReadException {
		if (tileSizes == null) {
			throw new IllegalArgumentException("Tiles parameter must not be null"); //$NON-NLS-1$
		}
		if (reader == null) {
			throw new IllegalArgumentException("Source stream must not be null"); //$NON-NLS-1$
		}
		this.tileSizes = tileSizes;
		if (tileSizes.isMultiTile()) {
			throw new ImageReadException("Tiled images not supported"); //$NON-NLS-1$
		}
		this.reader = reader;
		// An index of -1 with no bytes remaining makes the first read call advanceTile to reach
		// tile 0.
		this.tileIndex = -1;
		this.bytesRemaining = 0;
	}

	public void setListener(Task listener) {
		this.listener = listener;
	}

	public int getHeight() {
		return tileSizes.getHeight();
	}

	public int getTileHeight() {
		// Once the index passes the last tile, these per-tile getters return 0.
		return tileIndex < tileSizes.getTileCount() ? tileSizes.getTileHeight(tileIndex) : 0;
	}

	public int getTileWidth() {
		return tileIndex < tileSizes.getTileCount() ? tileSizes.getTileWidth(tileIndex) : 0;
	}

	public int getWidth() {
		return tileSizes.getWidth();
	}

	@Override
	public int read() throws IOException {
		try {
			if (bytesRemaining > 0) {
				bytesRemaining--;
				// Masking with 0xff maps a signed byte to 0..255, so -1 becomes 255, which leaves
				// -1 free as the end marker.
				return reader.readByte() & 0xff;
			}
			// Only one tile is advanced per call, so an empty next tile or running past the last
			// tile makes read return -1.
			advanceTile();
			if (bytesRemaining > 0) {
				bytesRemaining--;
				return reader.readByte() & 0xff;
			}
			return -1;
		} catch (TableIndexException ex) {
			Log.logThrowable(ex);
		}
		throw new IOException("Unexpected stream error"); //$NON-NLS-1$
	}

	public int getTileSetSize() {
		return tileSizes.getSize();
	}

	public long getTileOffset() {
		return tileIndex < tileSizes.getTileCount() ? tileSizes.getRawTileByteCount(tileIndex) : 0L;
	}

	public int getTileCount() {
		return tileSizes.getTileCount();
	}

	/**
	 * Move forward to the next image tile.
	 */
	public void advanceTile() throws IOException {
		// The index keeps growing on calls past the end. Beyond the last tile nothing is seeked
		// and bytesRemaining stays 0, so reads keep returning -1.
		tileIndex++;
		if (tileIndex < tileSizes.getTileCount()) {
			if (listener != null) {
				// The listener runs before the seek, so it sees the new tileIndex before any of
				// that tile's bytes are read.
				listener.execute();
			}
			long position = tileSizes.getTileOffset(tileIndex);
			try {
				reader.seekTo(position, 0);
				bytesRemaining = tileSizes.getTileByteCount(tileIndex);
			} catch (TableIndexException ex) {
				Log.logThrowable(ex);
				throw new IOException("Unexpected stream error"); //$NON-NLS-1$
			}
		}
	}
}
