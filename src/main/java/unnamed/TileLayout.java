/*
 * Works out a TIFF image's tile or strip grid from a directory and answers per-tile size, offset
 * and byte-count queries. The constructor reads tile tags when entry 324 is present and strip tags
 * otherwise, treating each strip as a tile, then derives tiles across, tiles down and their
 * product. Tiles in the last column or row get the remaining width or height.
 */
package unnamed;

public class TileLayout {
	private final int imageWidth;
	private final int imageHeight;
	private final int width;
	private final int height;

	private final long[] tileOffsets;
	private final long[] tileByteCounts;
	private final int tilesAcross;
	private final boolean multiTile;
	private final int tilesDown;
	private final int tileCount;
	private final int size;

	public TileLayout(final TiffDirectory directory, final int imageWidth,
			final int imageHeight, final int planarConfig,
			final int numBands, final int bitsPerSample)
			throws ImageReadException {
		if (directory == null) {
			throw new IllegalArgumentException("Must provide IFD");
		}
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		// if tiled
		if (directory.getEntry(324) != null) {
			this.width = (int) getRequiredTag(directory,
					322, "Tile Width")
					.getLongValue(0);
			this.height = (int) getRequiredTag(directory,
					323, "Tile Length")
					.getLongValue(0);
			// Tile offsets are read with getLongs, so they must be stored as a long array; byte
			// counts go through getLongArray and also accept type 3.
			this.tileOffsets = getRequiredTag(directory,
					324, "Tile Offsets")
					.getLongs();
			this.tileByteCounts = getLongArray(getRequiredTag(directory,
					325, "Tile Byte Counts"));
			// else if striped
		} else {
			this.width = directory.getEntry(322) != null ? (int) directory
					.getLongValue(322)
					: imageWidth;
			final TiffField rowsPerStrip = directory
					.getEntry(278);
			if (rowsPerStrip == null) {
				this.height = directory.getEntry(323) != null ? (int) directory
						.getLongValue(323)
						: imageHeight;
			} else {
				final long h = rowsPerStrip.getLongValue(0);
				// A rows-per-strip of 4294967295 is read as one strip spanning the whole image
				// height.
				if (h == (1L << 32) - 1L) {
					// This is (2^32)-1, the maximum value of
					// unsigned, 32-bit integer.
					this.height = imageHeight;
				} else {
					// Values from 2^31 up to 2^32-2 turn negative in the cast and are rejected by
					// the dimension check below.
					this.height = (int) h;
				}
			}
			this.tileOffsets = getLongArray(getRequiredTag(directory,
					273, "Strip Offsets"));
			final TiffField stripByteCounts = directory
					.getEntry(279);
			if (stripByteCounts != null) {
				this.tileByteCounts = getLongArray(stripByteCounts);
			} else {
				// a single strip may come without a byte count
				if ((this.tileOffsets.length == 1)
						&& (planarConfig == 1)) {
					this.tileByteCounts = new long[1];
					// (bitsPerSample + 7) / 8 rounds up to whole bytes, so 12 bits count as 2.
					// Example: 100x50, 3 bands, 8 bits gives 100*50*3*1 = 15000; the product is
					// computed in int and widened afterwards.
					this.tileByteCounts[0] = imageWidth * imageHeight * numBands
						  * ((bitsPerSample + 7) / 8);
				} else {
					throw new ImageReadException(
						 "Missing tag Strip Byte Counts");
				}
			}
			// a single strip may declare more bytes than the image holds;
			// clamp it to the expected size
			final int rowSize =
				imageWidth * numBands * ((bitsPerSample + 7) / 8);
			final int stripSize = rowSize * imageHeight;
			final int expectedImageByteCount = (stripSize);
			// Applies only to a single chunky strip; with the 100x50 example a declared count of
			// 20000 becomes 15000.
			if ((this.tileByteCounts.length == 1)
					&& (planarConfig == 1)
					&& (this.tileByteCounts[0] > expectedImageByteCount)) {
				this.tileByteCounts[0] = expectedImageByteCount;
			}
		}
		if (this.width <= 0 || this.height <= 0) {
			throw new ImageReadException("Invalid tile dimensions: "
					+ this.width + "x" + this.height);
		}
		// Ceiling division: a 100-pixel-wide image with 32-pixel tiles gives (32+99)/32 = 4 tiles
		// across.
		this.tilesAcross = (this.width + imageWidth - 1) / this.width;
		// multiTile looks only at the horizontal count, so a single column of strips is not
		// multi-tile however many rows it has.
		if (this.tilesAcross == 1) {
			this.multiTile = false;
		} else {
			this.multiTile = true;
		}
		this.tilesDown = (this.height + imageHeight - 1) / this.height;
		this.tileCount = this.tilesAcross * this.tilesDown;
		this.size = this.width * this.height * numBands;
	}

	private TiffField getRequiredTag(final TiffDirectory directory,
			final int tag, final String string) throws ImageReadException {
		final TiffField tiffField = directory.getEntry(tag);
		if (tiffField == null) { throw new ImageReadException("Missing tag: " + string); }
		return tiffField;
	}

	// reads a SHORT (3) or LONG (4) field as longs
	private final long[] getLongArray(final TiffField field) {
		final long result[];
		// Type 3 values are stored as chars and masked to unsigned; type 4 returns the field's own
		// array, so the clamp above writes into the field's data.
		if (field.getType() == 3) {
			final char values[] = field.getChars();
			result = new long[values.length];
			for (int i = 0; i < values.length; i++) {
				result[i] = values[i] & 0xffff;
			}
		} else if (field.getType() == 4) {
			result = field.getLongs();
		} else {
			throw new ClassCastException();
		}
		return result;
	}

	public boolean isMultiTile() {
		return this.multiTile;
	}

	public int getTileCount() {
		return this.tileCount;
	}

	public int getHeight() {
		return this.imageHeight;
	}

	public int getSize() {
		return this.size;
	}

	public int getTileHeight(final int tileIndex) {
		// Example: image height 100 with tile height 32 gives 4 rows, and tiles in the last row
		// get 100-3*32 = 4 rows.
		if (tileIndex / this.tilesAcross < this.tilesDown - 1) {
			return this.height;
		} else {
			return this.imageHeight - (this.tilesDown - 1) * this.height;
		}
	}

	public int getTileWidth(final int tile) {
		// The column is tile % tilesAcross; with image width 100 and tile width 32 the last column
		// gets 100-3*32 = 4 pixels.
		if (tile % this.tilesAcross < this.tilesAcross - 1) {
			return this.width;
		} else {
			return this.imageWidth - (this.tilesAcross - 1) * this.width;
		}
	}

	public int getWidth() {
		return this.imageWidth;
	}

	public long getTileOffset(final int tile) {
		// A tile must fall within both the computed tile count and the offset array, whichever is
		// smaller.
		if (tile < 0 || tile >= this.tileCount
				|| tile >= this.tileOffsets.length) { throw new IllegalArgumentException(
				"Tile index is out of bounds"); }
		return this.tileOffsets[tile];
	}

	public long getTileByteCount(final int tile) {
		if (tile < 0 || tile >= this.tileCount
				|| tile >= this.tileByteCounts.length) { throw new IllegalArgumentException(
				"Tile index is out of bounds"); }
		return this.tileByteCounts[tile];
	}

	public long getRawTileByteCount(final int tile) {
		// Checks only the byte-count array length, so it can reach entries past the computed tile
		// count.
		if (tile < 0 || tile >= this.tileByteCounts.length) { throw new IllegalArgumentException(
				"Tile index is out of bounds"); }
		return this.tileByteCounts[tile];
	}
}
