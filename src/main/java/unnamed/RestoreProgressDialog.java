/*
 * Progress dialog shown while the favourite printers are read back. Back does not just hide it: it
 * leaves the screen that waits for the list (a fragment's activity, or the older favourites screen),
 * and the reading goes on.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class RestoreProgressDialog extends ProgressDialog {

    final Fragment owner;

    RestoreProgressDialog(Fragment owner, Context context) {
        super(context);
        this.owner = owner;
        this.screen = null;
    }

    private final Activity screen;

    public RestoreProgressDialog(Activity screen, Context context) {
        super(context);
        this.owner = null;
        this.screen = screen;
    }

    @Override
    public void onBackPressed() {
        dismiss();
        Activity activity = (owner != null) ? owner.getActivity() : screen;
        if (activity != null) {
            activity.finish();
        }
    }
}
