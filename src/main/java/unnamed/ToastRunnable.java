/*
 * When run, shows the task name as a Toast in the task's context, with duration 1, which is
 * LENGTH_LONG.
 */
package unnamed;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    final LocationDescriptionTask task;

    ToastRunnable(LocationDescriptionTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.context, this.task.taskName, 1).show();
    }
}
