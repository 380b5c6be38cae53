/*
 * When run, removes the dialog fragment tagged progressDialog through the fragment's manager. It
 * does nothing if the fragment has no manager or no such dialog exists.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

class DismissProgressRunnable implements Runnable {
    final PrintHandler2 printHandler;
    final ManualAddFragment manualAddFragment;

    DismissProgressRunnable(PrintHandler2 printHandler, ManualAddFragment manualAddFragment) {
        this.printHandler = printHandler;
        this.manualAddFragment = manualAddFragment;
    }

    @Override
    public void run() {
        FragmentManager fm = this.manualAddFragment.getFragmentManager();
        if (fm != null) {
            DialogFragment frag = (DialogFragment) fm.findFragmentByTag("progressDialog");
            if (frag != null) {
                // The removal is queued with commit, which throws IllegalStateException if the
                // activity has already saved its state.
                fm.beginTransaction().remove(frag).commit();
            }
        }
    }
}
