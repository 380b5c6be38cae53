package unnamed;

import java.util.Vector;

public class FontCollector extends FileSourceList
{
	public FontCollector(Vector files, String fontPath)
	{
		scanDirectory(files, fontPath);
	}

	/**
	 * The first subset reuses the given builder; each further subset gets a fresh builder for the
	 * same path.
	 */
	private void applyFontList(FontBuilder builder, String path) {
		Vector list = readTies(builder, path);
		if (list != null) {
			// Assumes the list is non-empty when non-null.
			TrueTypeSubset first = (TrueTypeSubset)list.get(0);
			builder.getReader().setOpenTypeFont(first);
			for (int i = 1; i < list.size(); i++) {
				FontBuilder indexedBuilder = addPath(path);
				TrueTypeSubset subset = (TrueTypeSubset)list.get(i);
				indexedBuilder.getReader().setOpenTypeFont(subset);
			}
		}
	}

	@Override
	protected void onFile(String context)
	{
		try {
			FontBuilder builder = addPath(context);
			applyFontList(builder, context);
			// For a font collection, index 0 uses the first builder and every other index gets its
			// own builder.
			int fontCount = builder.getReader().getNumFonts();
			for (int i = 1; i < fontCount; i++) {
				FontBuilder indexedBuilder = addPath(context);
				indexedBuilder.getReader().setFontIndex(i);
				applyFontList(indexedBuilder, context);
			}
		} catch (ParseException3 e) {
			Logger2.logException(e);
		}
	}

	protected Vector readTies(FontBuilder builder, String context) {
		Vector list = null;

		try {
			TrueTypeFontReader reader = builder.getReader();
			// The font is split only when fitsInTable accepts it; otherwise null, and the font is
			// left unchanged.
			if ((reader != null) && (TrueTypeSubset.fitsInTable(reader)))
				list = TrueTypeSubset.splitIntoSubsets(reader);
		}
		catch (ParseException3 e) {
			Logger2.logException(e);
		}
		return list;
	}
}
