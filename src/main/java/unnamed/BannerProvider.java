/*
 * Shows the bar of a dialog or fragment for BannerHolder through the layout renderer that the
 * application installed in LayoutRendererHolder.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public class BannerProvider {

    public void show(Activity activity, LinearLayout layout) {
        LayoutRendererHolder.render(activity, layout);
    }
}
