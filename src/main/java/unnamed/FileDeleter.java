/*
 * Deletes each non-null path in the given array on whichever thread runs it, and logs whether each
 * deletion succeeded.
 */
package unnamed;

import java.io.File;

class FileDeleter implements Runnable {
    final PrefetchList owner;
    final String[] paths;

    FileDeleter(PrefetchList owner, String[] paths) {
        this.owner = owner;
        this.paths = paths;
    }

    @Override
    public void run() {
        int count = this.paths.length;

        for(int i = 0; i < count; ++i) {
            String path = this.paths[i];
            if(path != null) {
                boolean deleted = (new File(path)).delete();
                if(Log.isWarnEnabled()) {
                    // A failed delete is only logged, never retried or thrown, and the loop goes
                    // on to the next path.
                    Log.logDebug("Deleted file \"" + path + "\" without printing - " + (deleted?"OK":"Failed"));
                }
            }
        }

    }
}
