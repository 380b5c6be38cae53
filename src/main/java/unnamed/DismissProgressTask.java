/*
 * When run, finds the dialog fragment tagged progressDialog in the host activity's support
 * fragment manager and removes it in a new transaction. If there is no manager or no such
 * fragment, it does nothing.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

class DismissProgressTask
        implements Runnable {
    final Fragment owner;
    final FragmentActivity host;

    DismissProgressTask(Fragment owner, FragmentActivity host) {
        this.owner = owner;
        this.host = host;
    }

    @Override
    public void run() {
        FragmentManager fm = this.host.getSupportFragmentManager();
        if (fm != null) {
            // A fragment with this tag that is not a DialogFragment makes the cast throw
            // ClassCastException.
            DialogFragment df = (DialogFragment) fm.findFragmentByTag("progressDialog");
            if (df != null) {
                FragmentTransaction ft = fm.beginTransaction();
                // commit schedules the removal; it does not run at once.
                ft.remove(df).commit();
            }
        }
    }
}
