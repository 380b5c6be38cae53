/*
 * Decides whether this handset may use the application; AppStatus asks the one that the
 * application installed at start-up.
 */
package unnamed;

import android.content.Context;

public interface SupportCheck {

    public boolean isSupported(Context context);
}
