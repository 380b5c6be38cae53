/*
 * Finds or creates a ".PrintQueue" working directory under the first available storage directory
 * and remembers its path between calls; dispose empties that folder through clearFolder.
 */
package unnamed;

import java.io.File;

public class PrintQueueFolder extends StorageLocator implements PathSource {
    private String directoryPath;

    @Override
    public void dispose() {
        clearFolder(".PrintQueue");
    }

    @Override
    public String getPath() {
        // A remembered path is checked again on each call and dropped unless it is still a
        // readable, writable directory.
        boolean validPath = false;
        if (this.directoryPath != null) {
            File file = new File(this.directoryPath);
            if (file.exists() && file.isDirectory() && file.canRead() && file.canWrite()) {
                validPath = true;
            }
            if (!validPath) {
                this.directoryPath = null;
            }
        }
        if (this.directoryPath == null) {
            // Storage directory 0 is tried first, and directory 1 only when 0 gives no path; if
            // both are null, the method returns null.
            File playDir = getStorageDir(0);
            String playPath = null;
            if (playDir != null) {
                playPath = playDir.getAbsolutePath();
            }
            if (playPath == null) {
                File dataDir = getStorageDir(1);
                if (dataDir != null) {
                    playPath = dataDir.getAbsolutePath();
                }
            }
            if (playPath != null) {
                // The path always ends with a slash, so file names can be appended directly.
                this.directoryPath = new StringBuilder().append(playPath).append("/").append(".PrintQueue").append("/").toString();
                File directory = new File(this.directoryPath);
                if (!directory.exists()) {
                    // A failure here clears the path, so null is returned; a thrown failure is also logged.
                    try {
                        if (!directory.mkdirs() && !directory.isDirectory()) {
                            this.directoryPath = null;
                        }
                    } catch (Throwable exception) {
                        Log.logThrowable(exception);
                        this.directoryPath = null;
                    }
                }
            }
        }
        return this.directoryPath;
    }
}
