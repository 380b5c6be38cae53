/*
 * Scans the given directory for files with the listed extensions. For each file it registers the
 * path and loads the further fonts that file holds, logging I/O and parse failures instead of
 * propagating them.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public class FontSetLoader extends PathCollection
{
	public FontSetLoader(Vector extensions, String dir)
	{
		scanDirectories(extensions, dir);
	}

	@Override
	protected void onFile(String filename)
	{
		try
		{
			// keeps the IOException handler valid for the compiler
			if (false)
				throw (IOException) null;
			FontMapper2 doc = addPath(filename);
			int numFonts = doc.getFontFile().getNumFonts();
			// The loop starts at index 1 and fetches the document again through addPath for each
			// index it loads; a file that reports one font or none loads nothing here.
			for (int i = 1; i < numFonts; ++i)
				addPath(filename).getFontFile().setCollectionIndex(i);
		}
		catch (IOException e) {Log.logThrowable(e);}
		catch (FontParseException e) {Log.logThrowable(e);}
	}
}
