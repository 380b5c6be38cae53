/*
 * Static front for the check that each screen runs before it starts: check returns 0 when the
 * screen may go on, and any other value makes the screen finish. The check itself is done by the
 * delegate that the application sets when its class loads.
 */
package unnamed;

import android.content.Context;

public class StartupGuard {

    /**
     * Null until setDelegate runs, so a check before that throws NullPointerException.
     */
    private static StartupGuardDelegate delegate;

    public static void setDelegate(StartupGuardDelegate guardDelegate) {
        delegate = guardDelegate;
    }

    public static int check(Context context) {
        return delegate.check(context);
    }
}
