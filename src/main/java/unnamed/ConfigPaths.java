/*
 * Where the print application's configuration file lives: a plain text file in the root of the
 * external storage, beside the licence key file. PrinterConfig, PrintConfig and ConfigFileLogger
 * read it when present; without it every setting keeps its default.
 */
package unnamed;

import android.os.Environment;

public class ConfigPaths {
    public static final String FILENAME = Environment.getExternalStorageDirectory() + "/si.cfg";
}
