/*
 * Copies a fixed set of font tables into a headered output through a ByteCodeEmitter, and writes
 * individual glyph records on request. writeFile lays out a directory of chunk headers, copies
 * each present table padded to its aligned length, then writes trailer records. loadGlyph reads a
 * glyph's bounds from the index table, writes a record followed by the raw glyph bytes, and then
 * loads every component glyph it refers to. Component loading recurses through scanComponents, and
 * the cachedGlyphs list assigns the ids that are written.
 */
package unnamed;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class BlockOwner implements RecordContext {

	/**
	 * A table's length in the output: its size rounded up to the next multiple of 4, so that each
	 * table starts on a 4-byte boundary.
	 */
	static int computeLength(int size) {
		return (size + 3) & ~3;
	}

	/**
	 * Source tables copied by writeFile, in this order; tags the source does not have are skipped.
	 */
	private static final byte[] TABLE_TAGS = { (byte) 0x12, (byte) 0x13, (byte) 0x18, (byte) 0x1d, (byte) 0x20 };

	/**
	 * Total number of glyphs ever cached; once it passes 5999 it picks which slot to overwrite.
	 */
	private int cacheCount;

	protected HeadTable locaTable;
	protected TrueTypeReader source;
	private ByteCodeEmitter output;
	protected String name;
	protected int maxSize;
	protected Vector cachedGlyphs; // list of cached glyphs
	private final Set<Integer> scanningGlyphs = new HashSet<Integer>(); // glyphs whose components are being loaded

	public BlockOwner(final TrueTypeReader source, final String name, final Matrix2D initialMatrix,
			final ByteCodeEmitter os) throws FontParseException {
		this.source = source;
		this.output = os;
		this.name = name;
		// Component indices at or above the source's glyph count are ignored.
		this.maxSize = this.source.getNumGlyphs();
		this.cachedGlyphs = new Vector();
	}

	/*
	 * Scan for glyphs that this glyph calls and load them into the cache
	 */
	private void scanComponents(final byte[] data) throws IOException, FontParseException {
		short ar;
		// Components start after the 10-byte glyph header; shorter data yields nothing.
		int loc = 10;

		if (data.length < loc) {
			return;
		}

		// Determine if this glyph is a composite
		ar = ByteReader2.readShort(data);

		// A negative contour count marks a composite glyph in the TrueType layout.
		if (ar < 0) {
			// this is composite glyph -> add 'composite' glyphs to cache
			// looking for glyphs that this glyphs links to
			short flags;
			do {
				// Stops at malformed data rather than reading past the array.
				if (loc < 0 || loc + 4 > data.length) {
					break;
				}
				flags = ByteReader2.readShortAt(data, loc);
				final int glyphIndex = ByteReader2.readUnsignedShortAfter(data, loc);

				if (glyphIndex < this.maxSize) {
					this.loadGlyph(glyphIndex);
				}

				// skip to next component (if any)
				final int scaleWords = (flags & 0x08) != 0 ? 1 : (flags & 0x40) != 0 ? 2 : (flags & 0x80) != 0 ? 4 : 0;
				final int argWords = (flags & 0x01) != 0 ? 2 : 1;
				// Steps over flags, glyph index, arguments and scale, in words; for example flags
				// 0x01|0x08 give (1 + 2 + 2) * 2 = 10 bytes.
				loc = (int) (loc + (scaleWords + argWords + 2) * 2L);

			} while ((flags & 0x0020) != 0);
		}
	}

	final public void writeFile() throws IOException {
		final ByteReader reader = this.source.getReader();
		int count = 0;
		// Counts only the tags whose table offset is not -1.
		for (int i = 0; i < BlockOwner.TABLE_TAGS.length; i++) {
			count = this.source.getTableOffset(BlockOwner.TABLE_TAGS[i]) == -1 ? count : count + 1;
		}

		final BlockEntry entry = new BlockEntry();
		entry.set(0x67646972, 0x00, 0, 0); // 'gdir' tag
		final ChunkHeader[] headers = new ChunkHeader[count + 1];
		headers[0] = new ChunkHeader(this, entry);

		int o = 1;
		// Data starts after 16 bytes per header plus 12; with three tables present, 4 * 16 + 12 =
		// 76.
		long off = (count + 1) * 16 + 12;

		for (int i = 0; i < BlockOwner.TABLE_TAGS.length; i++) {
			if (this.source.getTableOffset(BlockOwner.TABLE_TAGS[i]) != -1) {
				headers[o] = new ChunkHeader(this, this.source.getTableRecord(BlockOwner.TABLE_TAGS[i]));
				headers[o].setFlags(BlockOwner.TABLE_TAGS[i]);
				headers[o].setOffset(off);
				off += computeLength((int) headers[o].getLength());

				o++;
			}
		}

		final HeaderBlock size_tail = new HeaderBlock(this);
		size_tail.configure(o, off);

		final DataHeader rmftail = new DataHeader(this);

		final PaddedRecord fixedSize = new PaddedRecord();
		final long end = off + 6L + 12L + 6L;
		this.output.writeCatch(this.name.getBytes());

		// The written count is capped at 6000.
		final CountRecord byteWriter = new CountRecord(Math.min(6000, this.maxSize));

		this.output.writeBytes(byteWriter.toBytes(), true);

		// write size_tail
		this.output.writeBytes(size_tail.toBytes(), true);

		this.output.writeLength(o * 16, true);

		// All headers must be written before any table data, because their offsets assume that
		// layout.
		for (int i = 0; i != o; i++) {
			final byte[] h = headers[i].toBytes();
			this.output.writeRaw(h);

		}

		for (int i = 0; i != o; i++) {

			final int length = (int) headers[i].getLength();
			if (length == 0) {
				continue;
			}

			// Each copied table is padded up to its aligned length so the next one starts on a
			// boundary.
			final int alignedLength = computeLength(length);

			reader.seekTo(this.source.getTableOffset(headers[i].getFlags()), 0);
			this.output.copyStream(reader, length, true);
			// Need to pad if the required length (by alignment) is larger
			// than the copied
			// data
			if (alignedLength > length) {
				final byte[] pad = new byte[alignedLength - length];
				this.output.writeRaw(pad);
			}
		}

		// write rmftail
		final byte[] rmf = rmftail.buildHeader();
		this.output.writeBytes(rmf, true);

		final byte[] pad = fixedSize.toBytes();
		this.output.writeBytes(pad, true);
		this.output.emitEnd();

	}

	public void onStart() {
	}

	/**
	 * An IOException is logged, not thrown.
	 */
	public void finish() {
		try {
			this.output.clearJump();
		} catch (final IOException e) {
			Log.logThrowable(e);
		}

	}

	public final void loadGlyph(final int index) throws IOException, FontParseException {
		int length = 0;

		// Already-cached glyphs are skipped, which also stops components that share a glyph from
		// being written twice.
		if (this.cachedGlyphs.contains(index)) {
			return;
		}

		if (index != 0) {
			// Glyph 0 is never cached; past 5999 entries slots are reused in turn, e.g. cacheCount
			// 5999 overwrites slot 0 and 6000 slot 1.
			if (this.cacheCount >= 5999) {
				this.cachedGlyphs.setElementAt(index, this.cacheCount % 5999);
			} else {
				this.cachedGlyphs.addElement(index); // add unique cached glyphs to list
			}
			this.cacheCount++;
		}

		final ByteReader reader = this.source.getReader();

		if (this.locaTable == null) {
			this.locaTable = this.source.readHeadTable();
		}

		int glyphOffset = 0;

		try {
			reader.seekTo(this.source.getTableOffset((byte) 0x1c), 0);

			// Entries index and index + 1 bound the glyph; two-byte entries hold half the offset,
			// so values 10 and 25 give offset 20 and length 30.
			if (this.locaTable.flags == 0) {
				reader.seekTo(index * 2, 1);
				glyphOffset = (reader.readShort() & 0xFFFF) * 2;
				final int nextOffset = (reader.readShort() & 0xFFFF) * 2;
				length = nextOffset - glyphOffset;
			} else {
				reader.seekTo(index * 4, 1);
				glyphOffset = reader.readInt();
				final int nextOffset = reader.readInt();
				length = nextOffset - glyphOffset;
			}
		} catch (final TableIndexException e) {
			// Any read failure leaves length 0, so a record with no glyph data is written and no
			// components are scanned.
			Log.logThrowable(e);
			length = 0;
		} catch (final EndOfDataException e) {
			Log.logThrowable(e);
			length = 0;
		} catch (final IOException e) {
			Log.logThrowable(e);
			length = 0;
		}

		final BinaryRecord rec = new BinaryRecord(this, (byte) 1);
		rec.setDataSize(length);
		rec.setValue4(index);

		final int[] minmax = this.source.getLocaBounds(index);
		rec.setValue2(minmax[0]);
		rec.setValue1(minmax[1]);
		rec.setValue3(this.source.getVerticalMetric(index));

		if (!this.output.isJumpPending()) {
			this.output.writeJump(this.name.getBytes()); // begin glyph
		}

		int glyphId;
		// Glyph 0 always uses id 0xffff; other glyphs use their 1-based cache position.
		if (index == 0) {
			glyphId = 0xffff;
		} else {
			glyphId = this.findCacheIndex(index);
		}
		this.output.writeCase(glyphId, rec.size() + length);

		final byte[] d = rec.serialize();
		this.output.writeRaw(d);
		reader.seekTo(this.source.getTableOffset((byte) 0x16) + glyphOffset, 0);

		{
			if (length > 0) {
				// copyStream moves the reader, so it is seeked back before the same bytes are read
				// for scanning.
				this.output.copyStream(reader, length, false);
				final byte[] glyph_data = new byte[length];
				reader.seekTo(this.source.getTableOffset((byte) 0x16) + glyphOffset, 0);
				reader.readFully(glyph_data);
				// Components are loaded after this glyph's bytes are written; the set stops a
				// glyph from being scanned again while its own scan is running.
				if (this.scanningGlyphs.add(index)) {
					try {
						this.scanComponents(glyph_data);
					} finally {
						this.scanningGlyphs.remove(index);
					}
				}
			}

		}
	}

	/**
	 * Returns the 1-based slot of index in cachedGlyphs, 0 when it is absent, or 65535 for glyph
	 * 0.
	 */
	public int findCacheIndex(final int index) {
		Integer ret = 65535;
		if (index != 0) {
			ret = this.cachedGlyphs.indexOf(Integer.valueOf(index)) + 1;
		}
		return ret != null ? ret : 0;
	}
}
