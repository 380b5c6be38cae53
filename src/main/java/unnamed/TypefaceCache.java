/*
 * Caches Typeface objects keyed by their exact path string until clear empties the map.
 */
package unnamed;

import android.graphics.Typeface;
import android.net.Uri;

import java.io.File;
import java.util.Hashtable;

public class TypefaceCache {
	
	private final Hashtable typefaceMap = new Hashtable();
	
	public Typeface loadTypeface(CharSource font,
			String fontFilePath) {
		Typeface tf = null;
		
		if (!typefaceMap.containsKey(fontFilePath))
		{
			Uri uri = Uri.parse(fontFilePath);
			// Only file-scheme URIs are loaded; for example, "file:/fonts/a.ttf" opens the file
			// "/fonts/a.ttf". Other schemes return null and are not cached, so they are checked
			// again on every call.
			if (uri != null && "file".equalsIgnoreCase(uri.getScheme()))
			{
				tf = Typeface.createFromFile(new File(uri.getSchemeSpecificPart()));
				typefaceMap.put(fontFilePath, tf);
			}
		}
		else
			tf = (Typeface) typefaceMap.get(fontFilePath);
		
		return tf;
	}

	

	public void clear() 
	{
		typefaceMap.clear();
	}
}
