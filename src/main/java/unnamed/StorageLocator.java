/*
 * Finds the storage that the app keeps its working folders on (print queue, temporary files, font
 * cache): the external storage, with its state as a mode: 0 removed, 1 unmounted, 2 shared over
 * USB, 3 unusable (checking, bad removal, no file system), 4 mounted read-only, 5 mounted.
 * Subclasses name the folder they use below it.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public class StorageLocator {
    private static String tempDirName;

    /** The mode of the primary storage. */
    public static int getMode() {
        return getStorageType(0);
    }

    public static int getStorageType(int storageId) {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return 5;
        }
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return 4;
        }
        if (Environment.MEDIA_SHARED.equals(state)) {
            return 2;
        }
        if (Environment.MEDIA_UNMOUNTED.equals(state)) {
            return 1;
        }
        if (Environment.MEDIA_REMOVED.equals(state)) {
            return 0;
        }
        return 3;
    }

    /**
     * The root of the storage, or null while it cannot be written.
     */
    public static File getStorageDir(int storageId) {
        return getStorageType(storageId) == 5 ? Environment.getExternalStorageDirectory() : null;
    }

    public static String getStorageDir() {
        File dir = getStorageDir(0);
        return dir != null ? dir.getAbsolutePath() : null;
    }

    protected final void setTempDirName(String name) {
        tempDirName = name;
    }

    /**
     * Deletes the files in the named folder of the storage; the folder stays.
     */
    protected final void clearFolder(String name) {
        File root = getStorageDir(0);
        if (root == null) {
            return;
        }
        File[] files = new File(root, name).listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; ++i) {
                if (files[i].isFile() && !files[i].delete()) {
                    Log.logWarn("Cannot delete " + files[i]);
                }
            }
        }
    }
}
