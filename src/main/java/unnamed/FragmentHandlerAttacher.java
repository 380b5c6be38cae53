/*
 * Binds one handler to each fragment found by tag.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.app.FragmentManager;

public class FragmentHandlerAttacher {
    public static void attachHandler(FragmentManager fm, Handler handler, String[] fragmentTags) {
        for (String tag : fragmentTags) {
            // Tags without a fragment are skipped; a found fragment that is not a HandlerBinder
            // makes the cast throw ClassCastException.
            HandlerBinder fragment = (HandlerBinder) fm.findFragmentByTag(tag);
            if (fragment != null) {
                fragment.bindHandler(handler);
            }
        }
    }
}
