package unnamed;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

public abstract class PathCollection
{
	protected final Vector files = new Vector ();
	protected final Vector entries = new Vector ();
	protected final Vector paths = new Vector ();

	protected abstract void onFile (String path);

	public static ByteReader fromPath (String path)
	{
		if (path.startsWith ("file://"))
			path = path.substring (7);

		File f = new File (path);

		return new RandomAccessDataReader (f);
	}

	protected FontMapper2 addPath (String path)
	{
		paths.add (path);

		ByteReader s = fromPath (path);

		files.addElement (s);

		FontMapper2 entry = new FontMapper2 (s);

		entries.addElement (entry);

		return (entry);
	}

	public final String getPath (int l)
	{
		return (String) paths.get (l);
	}

	public FontMapper2 getEntry (int l)
	{
		return (FontMapper2) entries.get (l);
	}

	public final void addAll (PathCollection a)
	{
		// All three vectors are appended together so their indexes stay aligned.
		files.addAll (a.files);
		entries.addAll (a.entries);
		paths.addAll (a.paths);
	}

	/**
	 * Passes each file in the given directories that the filter accepts to onFile.
	 */
	protected final void scanDirectories (Vector paths, String suffix)
	{
		Iterator i = paths.iterator ();

		while (i.hasNext ())
		{
			String path = (String) i.next ();

			File dir = new File (path);

			// The paths parameter shadows the field, so the argument's list is both scanned and
			// given to the filter.
			ExtensionFileFilter ff = new ExtensionFileFilter (suffix, paths);

			File[] files = dir.listFiles (ff);

			// listFiles returns null for a missing or unreadable directory, which is skipped.
			if (files != null)
			{
				for (File fv : files)
				{
					String s = fv.getAbsolutePath ();
					s = PathUtil.normalizeAbsolutePath (s);
					onFile (s);
				}
			}
		}
	}

	public final int size ()
	{
		return entries.size ();
	}
}
