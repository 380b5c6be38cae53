/*
 * The wakeLock field is the only state, and both callbacks lock the instance, so their
 * check-then-act steps on it cannot interleave. The lock is requested under the tag
 * "AndroidPowerManager".
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

/**
 * WakeLockHolder acquires a partial wake lock on onReady and releases it on onError.
 */
public class WakeLockHolder implements StateListener {
    private PowerManager.WakeLock wakeLock;
    private final Context context;

    public WakeLockHolder(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void onReady() {
        // A new lock is created only when none is currently held, so repeated onReady calls do not
        // stack acquisitions.
        if (wakeLock == null || !wakeLock.isHeld()) {
            PowerManager pManager = (PowerManager) context.getSystemService(
                    Context.POWER_SERVICE);
            wakeLock = pManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AndroidPowerManager");
            if (wakeLock != null) {
                try {
                    wakeLock.acquire();
                } catch (SecurityException e) {
                    // If acquire throws SecurityException, for example without the wake-lock
                    // permission, the field is cleared and onError has nothing to release.
                    wakeLock = null;
                }
            }
        }
    }

    @Override
    public synchronized void onError() {
        // Only a held lock is released, and a SecurityException from release is ignored. The field
        // is cleared in every case, so the next onReady creates a new lock.
        if (wakeLock != null && wakeLock.isHeld()) {
            try {
                wakeLock.release();
            } catch (SecurityException e) {
            }
        }
        wakeLock = null;
    }
}
