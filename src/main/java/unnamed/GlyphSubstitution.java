/*
 * Maps characters to replacement glyph names for one font family and style. loadAll builds one
 * instance per listed resource through read. lookup then returns the glyph name for a character,
 * or null when the font's variant, class or name does not fit.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class GlyphSubstitution
{
	private byte defaultStyle;
	private String familyName;
	private String altFamilyName;
	private HashMap glyphMap;

	/**
	 * On an IOException the error is logged and the array is returned as far as it got: entries
	 * not yet reached stay null, and the result is null if the resource list cannot be built.
	 */
	public static GlyphSubstitution[] loadAll()
	{
		GlyphSubstitution[] gs = null;
		try
		{
			ResourceList rl_fonts = new ResourceList("/com/syveza/fonts/glyphSubstitution/", "fonts.dat");
			gs = new GlyphSubstitution[rl_fonts.size()];

			for (int i = 0; i < gs.length; i++)
			{
				InputStream is_font = rl_fonts.openResource(i);
				if (is_font == null)
				{
					throw new IOException("Missing resource" + rl_fonts.getResourceName(i));
				}
				gs[i] = new GlyphSubstitution();
				try
				{
					gs[i].read(is_font);
				}
				finally
				{
					is_font.close();
				}
			}
		}
		catch (IOException ie)
		{
			Logger2.logException(ie);
		}

		return gs;
	}

	/**
	 * True for U+F000 to U+F0FF: masking 0xF041 with 0xff00 gives 0xF000, while 0xE041 gives
	 * 0xE000.
	 */
	public final static boolean isPrivateUse(char ch)
	{
		return (((int)ch & 0xff00) == 0xf000);
	}

	public String lookup(HeaderTable fnt, char ch)
	{
		FontInfo fi = (FontInfo)fnt;
		byte fc;

		// Private-use characters are treated as font class 2, whatever class the font reports.
		if (isPrivateUse(ch))
		{
			fc = 2;
		}
		else
		{
			fc = fi.fontClass;
		}


		// Only variant 2 is served, and only when the class equals this instance's style byte.
		if (((fi.variant != 2) || (fc != defaultStyle)))
		{
			return null;
		}


		String gName = null;
		// The family name is checked first, and the PostScript name only when no family name is
		// set; the main and alternate names key the same map.
		if (fi.familyName != null)
		{
			if (fi.familyName.equalsIgnoreCase(familyName))
			{
				gName = (String)glyphMap.get(ch);
			}
			if (gName == null && altFamilyName != null)
			{
				if (fi.familyName.equalsIgnoreCase(altFamilyName))
				{
					gName = (String)glyphMap.get(ch);
				}
			}
		}
		else
		{
			if (fi.postScriptName != null)
			{
				if (fi.postScriptName.equalsIgnoreCase(familyName))
				{
					gName = (String)glyphMap.get(ch);
				}
				if (gName == null && altFamilyName != null)
				{
					if (fi.postScriptName.equalsIgnoreCase(altFamilyName))
					{
						gName = (String)glyphMap.get(ch);
					}
				}
			}
		}

		return gName;
	}

	/**
	 * Reads family name, optional alternate name, style byte, then a count of char to glyph-name
	 * pairs; the caller closes the stream.
	 */
	public void read(InputStream is) throws IOException
	{
		int i;
		DataReader dr = new DataReader(is);
		familyName = dr.readString();
		if (dr.readBoolean())
		{
			altFamilyName = dr.readString();
		}

		defaultStyle = dr.readByte();
		i = dr.readInt();
		glyphMap = new HashMap(i);
		for (int j = 0; j < i; j++)
		{
			char ch = dr.readChar();
			String glyphName = dr.readString();
			glyphMap.put(ch, glyphName);
		}
	}
}
