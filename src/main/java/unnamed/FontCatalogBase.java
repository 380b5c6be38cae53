/*
 * Keeps a font catalogue shared across instances, with embedded fonts first and then fonts listed
 * from the cache directory, numbered in one index range, and builds font instances on request.
 * Loading is lazy: getFonts and createFontInstance call ensureLoaded, which runs loadFonts once
 * per instance under a lock on Renderer.class. createFontInstance resolves rendering 0 by index
 * into the catalogue and the other supported renderings by building a resource once per cache key in
 * fontMap. writeTo splits text into runs, gives each a font and hands it to the subclass's
 * writeRun.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public abstract class FontCatalogBase extends DriverLoader {

	/**
	 * Shared by all instances: index i maps to embeddedFonts[i] when i is below the embedded
	 * count, otherwise to systemFonts[i minus that count].
	 */
	public static FontInfo2[] fonts;

	protected static FontFile3[] embeddedFonts;
	private static BaseResource[] systemFonts;

	protected Page source;

	protected boolean loaded;

	/**
	 * Per instance, sized in ensureLoaded; only embedded-font slots are ever filled.
	 */
	private EmbeddedTrueTypeFont[] fontCache;

	/** The options of the job being written, for subclasses that keep them. */
	protected JobCallback fontMetrics;

	protected int defaultWidth = 300;

	protected int defaultHeight = 300;

	/**
	 * Compute the number of fonts in the catalogue.
	 */
	private static final int countFonts() {

		// Null arrays count as zero, so 3 embedded fonts and no system fonts give 3.
		int result = 0;
		if (embeddedFonts != null)
			result += embeddedFonts.length;
		if (systemFonts != null)
			result += systemFonts.length;

		return result;
	}

	/**
	 * Get the number of embedded fonts.
	 */
	private static final int countEmbeddedFonts() {
		return embeddedFonts == null ? 0 : embeddedFonts.length;
	}

	/**
	 * Load fonts when needed.
	 */
	private final void ensureLoaded() {

		// loaded is per instance while the catalogue arrays are static, so a second instance still
		// calls loadFonts; it skips arrays already built but gets its own fontCache.
		synchronized (Renderer.class) {
			if (!loaded) {
				loadFonts();
				loaded = true;
				fontCache = new EmbeddedTrueTypeFont[countFonts()];
			}
		}

	}

	/**
	 * Load all the font catalog.
	 */
	public static final void loadFonts() {

		synchronized (Renderer.class) {

			// embeddedFonts
			if (embeddedFonts == null) {
				embeddedFonts = FontFile3.findFonts(false);
			}

			// systemFonts
			if (systemFonts == null) {

				PfrFontFile[] tmp = PfrFontFile.loadAllFonts(getCacheDir());
				systemFonts = new BaseResource[tmp.length];

				// System fonts are numbered after embedded ones: with 3 embedded fonts the first
				// system font gets FontRef index 3.
				int base = countEmbeddedFonts();

				for (int i = 0; i < systemFonts.length; i++) {
					systemFonts[i] = new BaseResource(
							new FontRef(base + i, tmp[i]), tmp[i].getPath());
				}

			}

			// fonts
			if (fonts == null) {

				fonts = new FontInfo2[countFonts()];

				// embedded
				int p = 0;

				if (embeddedFonts != null) {
					for (int i = 0; i < embeddedFonts.length; i++) {
						fonts[p] = embeddedFonts[i].toFontDescriptor();
						p++;
					}
				}

				// system
				if (systemFonts != null) {
					for (int i = 0; i < systemFonts.length; i++) {
						fonts[p] = ((FontRef) systemFonts[i].parent)
								.getFontInfo();
						p++;
					}
				}

			}

		}

	}

	// whether the index refers to an embedded font
	private static final boolean isEmbeddedIndex(int index) {
		// With 3 embedded and 2 system fonts, indexes 0 to 2 are embedded, 3 and 4 are system, and
		// 5 is neither.
		return embeddedFonts != null && index >= 0
				&& index < embeddedFonts.length;
	}

	// whether the index refers to a font from the cache directory
	private static final boolean isSystemIndex(int index) {
		int base = countEmbeddedFonts();
		return systemFonts != null && index >= base
				&& index < base + systemFonts.length;
	}

	@Override
	public boolean supports(final int type) {

		boolean enabled;

		switch (type) {

		// These are the rendering values createFontInstance handles: 0 through the catalogue and 2, 3, 4
		// and 6 through its switch.
		case 0:
		case 2:
		case 3:
		case 4:
		case 6:
			enabled = true;
			break;

		default:
			enabled = false;

		}

		return enabled;
	}

	/**
	 * Set output stream
	 * @param value output stream holder
	 */
	@Override
	public void setOutput(OutputStreamHolder value){
		renderer=value;
	}

	protected abstract void writeRun(TextElement2 element)
			throws IOException;

	/**
	 * Write text with automatic fonts.
	 * @param element text element
	 * @throws IOException write error
	 */
	@Override
	public void writeTo(TextElement2 element) throws IOException {

		final Vector tokens = CharReader.splitText(element, this);

		int i = 0;
		int size = tokens.size();

		final FontInstance font0 = element.getFont();
		final float ia = font0.getItalicAngle();
		final CharSource ff0 = font0.getFontFile();

		FontInstance font1 = font0;

		CharReader token;
		Iterator it = tokens.iterator();
		while (it.hasNext()) {
			token = (CharReader) it.next();

			// setup encoding when needed

			final CharSource ff1 = token.getAttributes();
			font1 = font0;
			// A new font is built only when the run's character source differs from the element's
			// own font; it copies that font's flags and uses its x-height as stem width.
			if (ff1 != ff0) {

				try {
					final FontSpec req = new FontSpec();
					req.rendering = 0;

					req.glyphIndex = ff1.getCount();

					font1 = createFontInstance(req);
					font1.setFlags(font0.getFlagsValue());
					font1.setStemWidth(font0.getXHeight());

					font1.setEncodingMap(token.getStyle());
				} catch (EndOfDataException ex) {
					Log.logThrowable(ex);
				}
			}

			if (font1 instanceof GeometryShape)
				((GeometryShape) font1).setLimit(ia);

			element.setFont(font1);

			element.setString(token.getString());

			writeRun(element);

			if (i < size) {
				element.setLocation(element.getLineSpacing() + element.getWidth(),
						element.getSpacingAfter());
			}
			i++;

		}

		// restore the original font
		if (font1 != font0)
			element.setFont(font0);

	}

	/**
	 * Create font instance from font request
	 * @param request font request
	 * @return font instance
	 * @throws EndOfDataException cannot find font
	 */
	@Override
	public final FontInstance createFontInstance(final FontRequest request) throws EndOfDataException {

		FontMetricsAdapter2 result;

		ensureLoaded();

		final FontSpec spec = (FontSpec) ((FontSpec) request).clone();
		final int rendering = spec.rendering;

		if (rendering == 0) {

			int index = spec.glyphIndex;

			if (index >= countFonts())
				throw new EndOfDataException();

			final SkewSettings style = new SkewSettings(spec,
					fonts[index].getFontInfo());

			// embedded or system
			if (isEmbeddedIndex(index)) {
				// Embedded fonts are attached and cached on first use per instance; system fonts
				// go straight to an adapter.
				if (fontCache[index] == null) {
					final EmbeddedTrueTypeFont font = new EmbeddedTrueTypeFont(index, embeddedFonts[index].getTypeface());
					embeddedFonts[index].setParent(font);
					fontCache[index] = font;
				}
				result = new FontMetricsAdapter2(this, embeddedFonts[index],
						spec, style);
			} else if (isSystemIndex(index)) {

				result = new FontMetricsAdapter2(this,
						systemFonts[index - countEmbeddedFonts()], spec, style);
			} else
				throw new EndOfDataException();

		} else {

			// check resource cache
			String key = spec.buildCacheKey();
			// A key seen before reuses the resource built then, so only the first request for a
			// key runs the switch below.
			BaseResource rc = (BaseResource) fontMap.get(key);

			SkewSettings style = null;

			if (rc == null) {

				// start new number
				spec.glyphIndex = countFonts() + fontMap.size() + 1;

				switch (rendering) {

				case 3:

					SystemFontRef ref = new SystemFontRef(this, spec.transform,
							spec.metrics, spec.children, spec.hints);

					rc = new TempFileResource();
					rc.setParent(ref);

					break;

				case 6:
					rc = new BaseResource(new GlyphFont(spec),
							getCacheDir() + spec.psName + ".ps");
					break;

				case 2:

					rc = new TempFileResource(spec);

					TrueTypeReader reader;
					final ByteReader input = ((TempFileResource) rc)
							.openInput();

					reader=FontMapper2.open(input);

					// When the reader reports a table, the data source is narrowed to the offset
					// and size of table 1; otherwise it reads the whole input.
					if (reader.hasTable()) {
						spec.writeTransform(new BoundedSource(input,
								reader.getTableOffset((byte) 1),
								reader.getTableSize((byte) 1)));
					}
					else
						spec.writeTransform(input);

					FontInfo df = new FontInfo(spec);

					rc.setParent(df);

					break;

				case 4:

					rc = new TempFileResource(spec);
					spec.writeTransform(((TempFileResource) rc).openInput());

					FontInfo df3 = new FontInfo(spec);
					rc.setParent(df3);

					break;

				default:
					throw new IllegalArgumentException();
				}

				fontMap.put(key, rc);

			}

			// Only rendering 6 gets a style; the others pass null to the adapter.
			if (rendering == 6)
				style = new SkewSettings(spec);

			result = new FontMetricsAdapter2(this, rc, spec, style);

		}

		return result;
	}

	/**
	 * Dispose all resources.
	 */
	@Override
	public void close() {

		if (renderer != null) {
			try {
				renderer.close();
			} catch (Throwable ex) {
				// Failures are logged so the fontMap cleanup below still runs.
				Log.logThrowable(ex);
			}

			renderer = null;
		}

		if (fontMap.size() > 0) {

			final Collection resources = fontMap.values();
			BaseResource rs;

			Iterator ri = resources.iterator();
			while (ri.hasNext()) {
				rs = (BaseResource) ri.next();
				// Only TempFileResource entries are disposed; clearing the map makes later
				// requests rebuild their resources, while the static catalogue is kept.
				if (rs instanceof TempFileResource)
					try {
						((TempFileResource) rs).dispose();
					} catch (Throwable ex1) {
						Log.logThrowable(ex1);
					}
			}

			fontMap.clear();
		}

	}

	@Override
	public final FontInfo2[] getFonts() {
		// Returns the shared static array itself, loading it first if needed.
		ensureLoaded();
		return fonts;
	}

	@Override
	public CharReader createFontProgram(){
		return new StandardCharReader();
	}

}
