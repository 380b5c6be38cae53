/*
 * When run, shows the task name as a Toast in the task's context, with duration 1, which is
 * LENGTH_LONG. A LocationDescriptionThread gives its context and registration key the same way.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {
    final Context context;
    final String text;

    ToastRunnable(LocationDescriptionTask task) {
        this.context = task.context;
        this.text = task.taskName;
    }

    ToastRunnable(LocationDescriptionThread thread) {
        this.context = thread.context;
        this.text = thread.registrationKey;
    }

    @Override
    public void run() {
        Toast.makeText(this.context, this.text, 1).show();
    }
}
