/*
 * Base for font files read from a DataStream: create picks a single-font or collection subclass by
 * probing the stream, and readTableDirectory fills a 36-slot array of table headers from the
 * directory at tableDirOffset. Subclasses must set stream and tableDirOffset before
 * readTableDirectory runs. Each known table tag maps to a fixed slot, and the getters look headers
 * up by that slot number, returning -1 when a slot is empty.
 */
package unnamed;

import java.io.IOException;

public abstract class SfntFont {
	protected DataStream stream;
	protected long tableDirOffset;
	protected TrueTypeSubset fontSource;
	private TagLengthHeader[] tables;
	private final byte type;

	protected SfntFont(final byte type) {
		this.tables = new TagLengthHeader[36];
		this.type = type;
	}

	/**
	 * Returns null when the stream matches neither format, because detectType then yields 0 and no
	 * case handles it.
	 */
	public static final SfntFont create(final DataStream dataStream) throws ParseException3 {
		SfntFont sfntFont = null;
		switch (detectType(dataStream)) {
			case 1: {
				sfntFont = new TrueTypeFile(dataStream);
				break;
			}
			case 2: {
				sfntFont = new TrueTypeCollection(dataStream);
				break;
			}
		}
		return sfntFont;
	}

	/**
	 * The single-file check runs first, so a stream that passes both tests is treated as a single
	 * font.
	 */
	private static final byte detectType(final DataStream dataStream) {
		byte b = 0;
		if (TrueTypeFile.isTtfFile(dataStream)) {
			b = 1;
		} else if (TrueTypeCollection.isTtcFile(dataStream)) {
			b = 2;
		}
		return b;
	}

	public final DataStream getStream() {
		// Rewinds to the start so callers read from offset zero; a failed seek is only logged, and
		// the stream is still returned.
		try {
			this.stream.seek(0L, 0);
		} catch (FormatException2 formatException2) {
			Logger2.logException(formatException2);
		}
		return this.stream;
	}

	public TrueTypeSubset getFontSource() {
		return this.fontSource;
	}

	public void setFontSource(final TrueTypeSubset fontSource) {
		this.fontSource = fontSource;
	}

	public abstract void parseTable(final int p0) throws ParseException3;

	/**
	 * Unlike the other getters this one does no range check, so b must be a slot from 0 to 35.
	 */
	public TagLengthHeader getTable(final byte b) {
		return this.tables[b];
	}

	public final int getTableTag(final byte b) {
		int tag = -1;
		if (b < 36 && this.tables[b] != null) {
			tag = this.tables[b].getTag();
		}
		return tag;
	}

	/**
	 * Returns the stored header's count, or -1 when the slot is empty or b is 36 or more.
	 */
	public final int getTableChecksum(final byte b) {
		int count = -1;
		if (b < 36 && this.tables[b] != null) {
			count = this.tables[b].getCount();
		}
		return count;
	}

	public final long getTableOffset(final byte b) {
		long longValue = -1L;
		if (b < 36 && this.tables != null && this.tables[b] != null) {
			longValue = this.tables[b].getLongValue();
		}
		return longValue;
	}

	public abstract int getNumFonts();

	public final int getTableLength(final byte b) {
		int size = -1;
		if (b < 36 && this.tables[b] != null) {
			size = this.tables[b].getSize();
		}
		return size;
	}

	public final void readTableDirectory() throws ParseException3 {
		try {
			this.stream.seek(this.tableDirOffset, 0);
			final int version = this.stream.readInt();
			switch (version) {
				case 65536:
				case 1330926671:
				case 1953658213: {
					final short numTables = this.stream.readShort();
					// The array has 36 slots, so more entries are rejected; this also keeps the
					// byte loop counter below its limit of 127.
					if (numTables > 36) {
						throw new ParseException3("Invalid number of font file tables: " + Integer.toString(numTables));
					}
					// Reads past the three remaining directory-header shorts without using them.
					this.stream.readShort();
					this.stream.readShort();
					this.stream.readShort();
					for (byte entry = 0; entry < numTables; ++entry) {
						final int tag = this.stream.readInt();
						byte slot = -1;
						switch (tag) {
							case 1111577413: {
								slot = 0;
								break;
							}
							case 1128678944: {
								slot = 1;
								break;
							}
							case 1146308935: {
								slot = 2;
								break;
							}
							case 1161970772: {
								slot = 3;
								break;
							}
							case 1161972803: {
								slot = 4;
								break;
							}
							case 1161974595: {
								slot = 5;
								break;
							}
							case 1195656518: {
								slot = 6;
								break;
							}
							case 1196445523: {
								slot = 7;
								break;
							}
							case 1196643650: {
								slot = 8;
								break;
							}
							case 1246975046: {
								slot = 9;
								break;
							}
							case 1280594760: {
								slot = 10;
								break;
							}
							case 1330851634: {
								slot = 11;
								break;
							}
							case 1330926671: {
								slot = 12;
								break;
							}
							case 1346587732: {
								slot = 13;
								break;
							}
							case 1447316824: {
								slot = 14;
								break;
							}
							case 1448038983: {
								slot = 15;
								break;
							}
							case 1651731566: {
								slot = 16;
								break;
							}
							case 1668112752: {
								slot = 17;
								break;
							}
							case 1668707360: {
								slot = 18;
								break;
							}
							case 1718642541: {
								slot = 19;
								break;
							}
							case 1734439792: {
								slot = 20;
								break;
							}
							case 1735162214: {
								slot = 22;
								break;
							}
							case 1751412088: {
								slot = 23;
								break;
							}
							case 1751474532: {
								slot = 24;
								break;
							}
							case 1751672161: {
								slot = 25;
								break;
							}
							case 1752003704: {
								slot = 26;
								break;
							}
							case 1801810542: {
								slot = 27;
								break;
							}
							case 1819239265: {
								slot = 28;
								break;
							}
							case 1835104368: {
								slot = 29;
								break;
							}
							case 1851878757: {
								slot = 30;
								break;
							}
							case 1886352244: {
								slot = 31;
								break;
							}
							case 1886545264: {
								slot = 32;
								break;
							}
							case 1953784678: {
								slot = 33;
								break;
							}
							case 1986553185: {
								slot = 34;
								break;
							}
							case 1986884728: {
								slot = 35;
								break;
							}
						}
						// A repeated tag reuses the existing header, so the last entry read for it
						// wins.
						if (slot != -1) {
							if (this.tables[slot] == null) {
								this.tables[slot] = new TagLengthHeader();
							}
							this.tables[slot].readFrom(tag, this.stream);
						} else {
							// skip the rest of an unknown table entry
							this.stream.readInt();
							this.stream.readLong();
							this.stream.readInt();
						}
					}
					// No tag in the switch maps to slot 21; after the entries are read it is
					// always set to a fresh header reset with a fixed tag.
					this.tables[21] = new TagLengthHeader();
					this.tables[21].reset(1734633842);
					break;
				}
				default: {
					throw new ParseException3("Unsupported sfnt version number: " + Integer.toHexString(version));
				}
			}
		} catch (IOException | FormatException2 ex) {
			// Read and format failures are logged and then reported as a ParseException3 carrying
			// the cause's text.
			Logger2.logException(ex);
			throw new ParseException3("Unable to read font file table directory: " + ex);
		}
	}
}
