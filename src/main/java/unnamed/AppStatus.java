/*
 * Holds one global SupportCheck provider. isAvailable forwards to it, so setProvider must have
 * stored a provider before any isAvailable call.
 */
package unnamed;

import android.content.Context;

public class AppStatus
{

	// A null provider clears the current one; otherwise only the first provider is kept
	public static void setProvider(SupportCheck provider)
	{
		if (provider == null)
			s_provider = null;
		else if (s_provider == null)
			s_provider = provider;
	}

	public static final boolean isAvailable(Context context)
	{
		return s_provider.isSupported(context);
	}

	private static SupportCheck s_provider;
}
