/*
 * Lazily loads one GlyphMetricsTable from a shared bundled resource, starting at this holder's
 * byte offset, or from the holder's TrueType file, and caches it until clearMetrics drops it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class MetricsHolder {
	private GlyphMetricsTable metrics;
	private final FontSource source;
	private final int offset;

	MetricsHolder(FontSource source, int offset) {
		this.source = source;
		this.offset = offset;
	}

	public final FontSource getSource() {
		return source;
	}

	public final GlyphMetricsTable getMetrics() {
		// a TrueType file of the font folders is measured from its own tables
		if (metrics == null && source instanceof FontFile3) {
			metrics = ((FontFile3) source).readMetrics();
		}
		if (metrics == null) {
			final InputStream in =
					getClass().getResourceAsStream("/com/syveza/wfm/metrics.dat");
			try {
				// skip may move fewer bytes than asked for, so it is repeated until the offset is
				// reached.
				long skipped;
				for (skipped = in.skip(offset); skipped < offset; skipped +=
						in.skip(offset - skipped))
					;
				metrics = GlyphMetricsTable.readFrom(in);
			} catch (IOException e) {
				// The failure is logged and metrics stays null, so the next call tries to load it
				// again.
				Log.logThrowable(e);
			} finally {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return metrics;
	}

	public final void clearMetrics() {
		metrics = null;
	}

	public FontInfo2 getRecord() {
		return source.getFontInfo();
	}
}
