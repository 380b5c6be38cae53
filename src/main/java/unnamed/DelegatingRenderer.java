/*
 * Wraps a CustomFont named after the inherited fontName field, which is read after the superclass
 * constructor has run. Mode, data, label and code mapping are all forwarded to that delegate, so
 * it alone decides them.
 */
package unnamed;

public class DelegatingRenderer extends EmbeddedFont2 {
	
	private CustomFont delegate;
	

	public DelegatingRenderer(PclXlDriver registry, int number, String random,
			TrueTypeFontReader ttf) {
		super(registry, number, ttf, true);
		FontInfo info = new FontInfo();
		info.postScriptName = fontName;
		info.alignment = 4;
		info.variant = 2;
		delegate = new CustomFont(registry, info, random);
	}

	@Override
	public byte getMode() {
		return delegate.getMode();
	}
	
	@Override
	public boolean measure(float fontSize, AffineMatrix transform,
			SkewSettings lineStyle) {
		// The superclass measurement still runs, but its return value is discarded and only the
		// delegate's answer is returned.
		super.measure(fontSize, transform, lineStyle);
		return delegate.measure(fontSize, transform, lineStyle);
	}

	@Override
	public byte[] getData() {
		return delegate.getData();
	}

	@Override
	public void setLabel(String label) {
		
		delegate.setLabel(label);
	}

	@Override
	public int[] mapToCodes(String unicode) {
		return delegate.mapToCodes(unicode);
	}
}
