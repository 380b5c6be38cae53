package unnamed;

/**
 * This class is used to implement power management on a particular platform.
 * <p/>
 * The platform should call setPowerManager(StateListener) as early as possible.
 */
public class PowerControl {
    /**
     * This stays null until setPowerManager is called. Until then, acquire and release only log a
     * warning.
     */
    private static StateListener powerManager = null;

    /**
     * Acquire the wakelock
     */
    public static void acquire() {
        if (powerManager != null)
            powerManager.onReady();
        else
            Log.logWarn("PowerManager implementation not set");
    }

    /**
     * Set the implementation of the powercontrol interface
     */
    public static void setPowerManager(StateListener powMan) {
        powerManager = powMan;
    }

    /**
     * Release the wakelock
     */
    public static void release() {
        if (powerManager != null)
            powerManager.onError();
        else
            Log.logWarn("PowerManager implementation not set");
    }

}
