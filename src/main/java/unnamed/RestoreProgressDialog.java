/*
 * Progress dialog shown while the favourite printers are read back. Back does not just hide it: it
 * leaves the screen that waits for the list, and the reading goes on.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

class RestoreProgressDialog extends ProgressDialog {

    final Fragment owner;

    RestoreProgressDialog(Fragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onBackPressed() {
        dismiss();
        FragmentActivity activity = owner.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
