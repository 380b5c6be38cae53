/*
 * Prepares the folders that hold print files: the spool folder of the print process and the
 * temporary folder of the preview process, both under the process's temporary directory. Each
 * prepare call empties its folder, so no file from an earlier run is left behind.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public class SpoolStorage {

    static File folder(String name) {
        return new File(System.getProperty("java.io.tmpdir"), name);
    }

    private static void prepare(String name) throws IOException {
        File folder = folder(name);
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                }
            }
        }
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Unable to create " + folder);
        }
    }

    public static void prepareSpool() throws IOException {
        prepare(".PrintSpool");
    }

    public static void prepareTemp() throws IOException {
        prepare(".PrintPreviewTmp");
    }
}
