/*
 * Process-wide settings kept in public static fields that other code reads and changes directly.
 * The fonts and project directories come from the DO_FONTS and DO_PROJECT system properties, fall
 * back to the environment variables of the same names, and are null when neither is set.
 * getSettings creates the shared FontMapper on its first call. setSettings clears FontMapper's
 * cache before installing a replacement, and a null argument makes the next getSettings build a
 * new default mapper.
 */
package unnamed;

public class AppConfig {

    // Program configuration options
    public static String fontsDirectory = System.getProperty("DO_FONTS", System.getenv("DO_FONTS"));
    public static final String projectDirectory = System.getProperty("DO_PROJECT", System.getenv("DO_PROJECT"));
    public static int scaleX = 0;
    public static int scaleY = 0;
    public static boolean useCache = true;
    public static boolean useKerning = true;
    public static boolean embedFonts = true;

    public static int compressionLevel = 1;
    public static int outputVersion = 2;

    public static int mode = 0;

    public static boolean debugEnabled = true;
    public static boolean strictMode = true;
    public static int verbosity = 1;

    public static int startIndex = -1;
    public static int endIndex = -1;

    public static boolean forceOverwrite = false;
    public static boolean dryRun = false;
    public static boolean keepTemp = false;
    public static String outputPath = null;

    public static int defaultFontSize = 19;
    public static int minFontSize = 14;
    private static FontMapper settings = null;

    public static boolean quietMode = false;
    public static String logFile = null;

    public static String configFile = null;
    public static FontMapper getSettings() {
        if (settings == null) {
            settings = new FontMapper();
        }
        return settings;
    }

    public static void setSettings(FontMapper settingsArg) {
        FontMapper.clearCache();

        settings = settingsArg;
    }
}
