/*
 * Holds at most one wake lock, created on demand; both methods are synchronized so acquire and
 * release never interleave.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public class WakeLockController implements StateListener
{
	private android.os.PowerManager.WakeLock wakeLock;
	private final Context context;

	public WakeLockController(Context context1)
	{
		context = context1;
	}

	@Override
	public synchronized void onError()
	{
		if (wakeLock != null && wakeLock.isHeld())
			try
			{
				wakeLock.release();
			}
			catch (SecurityException securityexception) { }
		wakeLock = null;
	}

	@Override
	public synchronized void onReady()
	{
		if (wakeLock == null || !wakeLock.isHeld())
		{
			// Level 1 is PowerManager.PARTIAL_WAKE_LOCK; a fresh lock is made whenever none is
			// held.
			wakeLock = ((PowerManager)context.getSystemService("power")).newWakeLock(1, "AndroidPowerManager");
			if (wakeLock != null)
				try
				{
					wakeLock.acquire();
				}
				catch (SecurityException securityexception)
				{
					// Acquire throws without the wake-lock permission, so the field is cleared.
					wakeLock = null;
				}
		}
	}
}
