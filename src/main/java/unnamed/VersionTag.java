/*
 * Maps version strings to constants. fromTag returns the first exact match, or UK when nothing
 * matches, including null. toString gives back the raw tag, so fromTag(x.toString()) returns x.
 */
package unnamed;

public enum VersionTag
{
	R100("100"),    
	R070("070"),    
	R040("040"),    
	R010("010"),    
	R000("000"),    
	UK("UK");		//UNKNOWN


	private final String tag;

	VersionTag(String m)
	{
		tag = m;
	}

	public static VersionTag[] copyValues()
	{
		return values().clone();
	}

	static VersionTag fromTag(String request)
	{
		// UK is the fallback. The literal "UK" also matches it directly.
		VersionTag ret = UK;

		for (VersionTag match:copyValues())
		{
			if (match.matches(request))
			{
				ret = match;
				break;
			}
		}

		return ret;
	}

	private boolean matches(String request)
	{
		return (tag.equals(request));
	}

	@Override
	public String toString()
	{
		return tag;
	}
}
