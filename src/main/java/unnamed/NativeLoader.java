/*
 * Loads the native font engine behind FontFF and records whether the application lets the print
 * path use it. load throws when the library is missing, and callers then go on without it.
 */
package unnamed;

public class NativeLoader {

    private static boolean enabled;

    public static void load() {
        System.loadLibrary("andfusion");
    }

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
