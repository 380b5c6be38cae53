/*
 * The check that StartupGuard runs before a screen starts: the licence check of ValidationToaster,
 * which tells the user why it failed. It answers 0 when the licence holds and 1 when it does not.
 */
package unnamed;

import android.content.Context;

public class StartupGuardDelegate {

    private final ValidationToaster validator = new ValidationToaster();

    public int check(Context context) {
        return validator.test(context) ? 0 : 1;
    }
}
