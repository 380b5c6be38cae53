/*
 * The developer settings of the running program, read from the configuration file by PrinterConfig
 * (override ids, file port languages, dumps, multicast lock); "Reload settings" replaces them.
 */
package unnamed;

public final class Checker {

    private static PrinterConfig config = new PrinterConfig();

    private Checker() {
    }

    public static synchronized void setConfig(PrinterConfig newConfig) {
        config = newConfig;
    }

    private static synchronized PrinterConfig get() {
        return config;
    }

    /** Whether printer descriptions are looked up in the printer database. */
    public static boolean isEnabled() {
        return get().isInPrinterDatabase();
    }

    /** Whether printers are kept on the connections they were added with. */
    public static boolean isConnectionForced() {
        return get().isForceFixedConnections();
    }

    /** Whether a printer's own list of languages is set aside for the configured one. */
    public static boolean isRestricted() {
        return get().isPortLanguageSet();
    }

    /** Whether print jobs may go to a spooler share; not in strict mode. */
    public static boolean isAvailable() {
        return !get().isStrictMode();
    }

    /** Whether the file port is on: a file for direct printing is configured. */
    public static boolean isSupported() {
        return get().getDirectPrintFileName() != null;
    }

    /** Whether a printer may be given as a local path; for tests only. */
    public static boolean isLocalPathSupported() {
        return get().isOutputTests();
    }

    public static boolean isDebugEnabled() {
        return get().isOutputTests();
    }

    public static boolean isMulticastLockNeeded() {
        return get().isLockMulticastOnBroadcast();
    }

    public static boolean isPageDumpEnabled() {
        return get().isDumpRasterData();
    }

    public static String getOverrideKey() {
        return get().getOverrideHardwareId();
    }

    public static String getOverrideModel() {
        return get().getOverride1284Id();
    }

    /** The file types of the file port's languages. */
    public static int[] getKeys() {
        return get().getPortLanguages();
    }

    public static String[] getLanguages() {
        return get().getLanguageValues();
    }

    /** The printer languages that are turned on, one bit each. */
    public static int getFlags() {
        return get().getDriverMask();
    }

    public static String getLogFilePath() {
        return get().getDirectOfficeLogFile();
    }
}
