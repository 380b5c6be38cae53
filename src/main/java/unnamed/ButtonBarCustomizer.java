/*
 * Places the buttons of a screen's button bar where the platform's screens have them.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public interface ButtonBarCustomizer {
    void moveButtons(Activity activity, LinearLayout buttonLayout);
}
