/*
 * Daemon thread that, while holding the task's lock, posts a restart runnable to the host
 * fragment's UI thread and runs cleanup, then clears searching.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

class SearchRestarter extends Thread {
    final BaseSearchTask owner;

    SearchRestarter(BaseSearchTask task) {
        super("RestartSearch");
        this.owner = task;
        super.setDaemon(true);
    }

    @Override
    public void run() {
        synchronized (this.owner) {
            BrowserFragmentBase fragment = this.owner.host;
            if (fragment != null) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new RestartSearchRunnable(this));
                    this.owner.onSearchCleanup();
                }
            }
        }
        // Cleared outside the lock, and cleared even when there is no fragment or activity.
        this.owner.searching = false;
    }
}
