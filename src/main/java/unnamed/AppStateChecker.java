/*
 * Holds a single static predicate that isSupported forwards each Context to; isSupported needs one
 * set first.
 */
package unnamed;

import android.content.Context;

public class AppStateChecker {
    private static ContextPredicate checker;
    public static void setChecker(ContextPredicate c) {
        if (c == null) {
            checker = null;
        } else {
            // Keeps the first non-null predicate; later ones are ignored until a null call clears
            // it.
            if (checker == null) {
                checker = c;
            }
        }
    }
    public static final boolean isSupported(Context context) {
        return checker.test(context);
    }
}
