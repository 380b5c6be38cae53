/*
 * Loads and caches glyph widths from a bundled resource, reading the entry that begins offset
 * bytes into it, and builds a font entry from the source's metrics.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class MetricsLoader {
    private GlyphWidths metrics;
    private final SelectionState source;
    private final int offset;

    MetricsLoader(SelectionState source, int offset) {
        this.source = source;
        this.offset = offset;
    }

    public SelectionState getSource() {
        return this.source;
    }

    public final SelectionState getSourceRef() {
        return this.source;
    }

    public final GlyphWidths loadMetrics() {
        // The resource is opened only while the cache is empty. A failed load logs the error and
        // leaves metrics null, so the next call tries again, and reset forces a reload.
        if (this.metrics == null) {
            InputStream input = getClass().getResourceAsStream("/com/syveza/wfm/metrics.dat");
            try {
                long skipped = input.skip((long) this.offset);
                // skip may stop short of the request, so it is repeated until offset bytes are
                // passed; for example, 300 requested and 200 skipped asks for the last 100.
                while (skipped < ((long) this.offset)) {
                    skipped += input.skip(((long) this.offset) - skipped);
                }
                this.metrics = GlyphWidths.load(input);
            } catch (IOException ioe) {
                Logger2.logException(ioe);
            } finally {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return this.metrics;
    }

    public final void reset() {
        this.metrics = null;
    }

    /**
     * The font's entry in the EMF page writer's font table: named by the PostScript and family
     * names of the source's metrics, with their weight.
     */
    public FontEntry getEntry() {
        FontMetrics m = this.source.getMetrics();
        FontEntry entry = new FontEntry();
        entry.baseName = m.postScriptName;
        entry.familyName = m.familyName;
        entry.weight = m.weight;
        // Bold means a weight of at least 700: 700 and 900 are bold, 400 and 600 are not.
        entry.bold = m.weight >= 700;
        return entry;
    }
}
