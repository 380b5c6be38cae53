/*
 * Lays out a screen's button bar for ButtonBarHelper through the layout renderer that the
 * application installed in LayoutRendererHolder.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public class ButtonBarDelegate {

    public void layoutButtons(Activity activity, LinearLayout buttonBar) {
        LayoutRendererHolder.render(activity, buttonBar);
    }
}
