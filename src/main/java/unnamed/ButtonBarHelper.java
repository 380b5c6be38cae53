/*
 * Static front for laying out the buttons of a screen's button bar; the delegate that the
 * application sets when its class loads does the layout.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public class ButtonBarHelper {

    /**
     * Null until setDelegate runs, so a layout call before that throws NullPointerException.
     */
    private static ButtonBarDelegate delegate;

    public static void setDelegate(ButtonBarDelegate barDelegate) {
        delegate = barDelegate;
    }

    public static void layoutButtons(Activity activity, LinearLayout buttonBar) {
        delegate.layoutButtons(activity, buttonBar);
    }
}
