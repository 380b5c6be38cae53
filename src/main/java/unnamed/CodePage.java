/*
 * Maps a numeric code page to the first of its aliases that the running JVM supports.
 */
package unnamed;

import java.nio.charset.Charset;

final class CodePage
{
	final int      codePage;
	private final String[] aliases;
	CodePage(final int codePage, final String[] aliases)
	{
		this.codePage = codePage;
		this.aliases = aliases;
	}
	/**
	 * Determines a built-in character set in the JVM that can be used to represent this code page.
	 * There is no one JVM that is absolutely guaranteed to do this, so we will go through a list
	 * from highest to lowest priority to determine a reasonable charset.
	 * 
	 * @return the charset name, or null if no alias is recognised
	 */
	public String resolveCharsetName()
	{
		String selectedName = null;
		for (final String alias : aliases)
		{
			try
			{
				// Aliases are tried in array order, and the first accepted one wins and is
				// returned as the charset's canonical name. If no alias is accepted, or the array
				// is empty, the result is null.
				selectedName = Charset.forName(alias).name();
				break;
			}
			catch (Exception e)
			{
				// this codepage is unrecognized by the system.
				if (Log.isDebugEnabled())
				{
					Log.logWarn("Alias unrecognised by system: " + alias);
				}
				// The warning is logged only at debug level, but the exception is always logged.
				Log.logThrowable(e);
			}
		}
		return selectedName;
	}
}
