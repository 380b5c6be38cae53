/*
 * Returns a tag built from the default locale's language and country through LocaleFormat.toTag.
 */
package unnamed;

import java.util.Locale;

public class LocaleHelper
{
	public static String getLocaleCode()
	{
		Locale locale = Locale.getDefault();
		return LocaleFormat.toTag(locale.getLanguage(), locale.getCountry());
	}
}
