package unnamed;

/**
 * Adapts a MetricsHolder to CharSource by passing each query on to the holder's metrics, source
 * header or record.
 */
public class FontMetricsAdapter implements CharSource {
	private final MetricsHolder fontSource;
	private final int id;

	FontMetricsAdapter(MetricsHolder fontSource, int id) {
		this.fontSource = fontSource;
		this.id = id;
	}

	@Override
	public boolean matchesAt(char sy, String fs) {
		FontInfo3 js = getFontStyle();
		return (js.fontName.equalsIgnoreCase(fs) && isDelimiter(sy));
	}

	@Override
	public boolean isDelimiter(char sy) {
		return fontSource.getMetrics().hasGlyph(sy);
	}

	@Override
	public float getWidth(char symbol) {
		return fontSource.getMetrics().getWidth(symbol);
	}

	@Override
	public short getFlags() {
		return (short) fontSource.getSource().getFontInfo().unitsPerEm;
	}

	@Override
	public CharMap2 getOptions() {
		return fontSource.getMetrics().getCharMap();
	}

	@Override
	public short[] getTable() {
		return fontSource.getMetrics().getWidths();
	}

	@Override
	public int getCount() {
		return this.id;
	}

	@Override
	public boolean isReady() {
		return true;
	}

	public final FontInfo3 getFontStyle() {
		return fontSource.getRecord().getFontInfo();
	}
}
