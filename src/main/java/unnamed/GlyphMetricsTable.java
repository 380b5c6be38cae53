package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * A container for {@link GlyphMetrics} and a glyph widths table.
 */
public class GlyphMetricsTable {

	/**
	 * Creates an instance from the provided metrics and glyph width table.
	 *
	 * @param metrics font metrics
	 * @param widths glyph widths table (indexed by glyph index)
	 */
	public GlyphMetricsTable(final GlyphMetrics metrics, final short[] widths) {
		this.metrics = metrics;
		this.widths = widths;
	}

	/**
	 * Reads an instance from the provided stream.
	 *
	 * @return a new GlyphMetricsTable
	 */
	public static final GlyphMetricsTable readFrom(final InputStream in) throws IOException {
		// A null stream is reported as an IOException.
		if(in == null) {
			throw new IOException();
		}
		final GlyphMetrics metrics = new GlyphMetrics();
		// The stream holds the metrics first, then an int count, then that many shorts. The reader
		// wraps the same stream after the metrics have been consumed.
		metrics.read(in);
		DataReader reader = new DataReader(in);

		final short[] widths = new short[reader.readInt()];
        reader.readShorts(widths);
		return new GlyphMetricsTable(metrics, widths);
	}

	/**
	 * Retrieves the glyph width for the given character.
	 *
	 * @param ch character
	 *
	 * @return the width if available, otherwise the width at index {@code 0}
	 */
	public int getWidth(final char ch) {
		int index = getGlyphIndex(ch);

		final short[] widths = this.widths;
		// getGlyphIndex() can return widths.length, one past the last entry. That case, and any
		// negative index, falls back to width 0. An empty table still throws here.
		if(index >= widths.length || index < 0) {
			Log.warn("Missing width for unicode character");
			index = 0;
		}
		return widths[index];
	}

	/**
	 * Tests whether the given character has a glyph.
	 *
	 * @param character the character to test
	 * @return {@code true} if a glyph is present, otherwise {@code false}
	 */
	public boolean hasGlyph(final char character) {
		// This uses the raw metrics index, not the clamped one.
		return metrics.findCharIndex(character) != 0;
	}

	@Override
	public boolean equals(final Object other) {
		boolean result = false;
		if(other != null && other instanceof GlyphMetricsTable) {
			final GlyphMetricsTable otherTable = (GlyphMetricsTable)other;
			// charMap is a cache and is left out, both here and in hashCode().
			if(metrics.equals(otherTable.metrics) && Arrays.equals(widths, otherTable.widths)) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * @return the character map built lazily from the metrics
	 */
	public CharMap2 getCharMap() {
		if(charMap == null) {
            // Built once and cached. It is sized for one more entry than there are widths.
            charMap = new CharMap2(metrics, widths.length + 1);
		}
		return charMap;
	}

	/**
	 * @return the glyph widths (glyph indexed)
	 */
	public short[] getWidths() {
		return widths;
	}

	@Override
	public int hashCode() {
        return (this.metrics != null ? this.metrics.hashCode() : 0) ^ (this.widths != null ? Arrays.hashCode(this.widths) : 0);
	}

    /**
	 * Retrieves the glyph index of the given character.
	 *
	 * @param ch character
	 *
	 * @return glyph/table index in range [{@code 0..}{@code widths.length}]
	 */
	public int getGlyphIndex(final char ch) {
		// Clamps to 0..widths.length inclusive. With 10 widths, a raw index of 15 gives 10.
		return Math.max(Math.min(metrics.findCharIndex(ch), widths.length), 0);
	}

    private CharMap2 charMap;
    private final GlyphMetrics metrics;
    private final short[] widths;

}
