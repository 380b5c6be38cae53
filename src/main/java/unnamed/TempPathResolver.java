/*
 * The platform's folder for temporary print files: a folder under the process's temporary
 * directory. reload empties it, so each print queue starts with no files left from before.
 */
package unnamed;

import java.io.File;

public class TempPathResolver implements PathResource {

    private final File folder = new File(System.getProperty("java.io.tmpdir"), ".PrintTemp");

    public void reload() {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && !f.delete()) {
                    Logger2.logWarn("Unable to delete " + f);
                }
            }
        }
        folder.mkdirs();
    }

    public String getPath() {
        folder.mkdirs();
        return folder.getAbsolutePath();
    }
}
