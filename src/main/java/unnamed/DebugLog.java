/*
 * Static-only holder for debug switches and settings, with logging forwarded to Logger2. The trace
 * method has an empty body, so callers pay only for building its arguments and nothing is printed.
 * isEnabled and both log overloads delegate straight to Logger2. They never read the boolean
 * flags, the properties, the runtime or the stream kept here, so changing those fields has no
 * effect on what these methods do.
 */
package unnamed;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Properties;

/**
 * Debug tracing switches; tracing is disabled and {@link #trace} does nothing.
 */
abstract public class DebugLog {
    /**
     * This is a shared static formatter. SimpleDateFormat keeps mutable state, so using it from
     * more than one thread needs outside synchronization.
     */
    static SimpleDateFormat timestampFormat = new SimpleDateFormat("HH:mm:ss.SSS");

    private static PrintStream errorStream = System.err;

    private static boolean debugFlag1 = false;

    private static boolean debugFlag2 = false;

    private static boolean debugFlag3 = false;

    private static boolean debugFlag4 = false;

    private static boolean debugFlag5 = false;

    private static boolean debugFlag6 = false;

    private static boolean debugFlag7 = false;

    private static boolean debugFlag8 = false;

    private static boolean debugFlag9 = false;

    private static boolean debugFlag10 = false;

    private static boolean debugFlag11 = false;

    private static boolean debugFlag12 = false;

    private static boolean debugFlag13 = false;

    private static boolean debugFlag14 = false;

    private static boolean debugFlag15 = false;

    private static boolean debugFlag16 = false;

    private static boolean debugFlag17 = false;

    private static boolean debugFlag18 = false;

    private static boolean debugFlag19 = false;

    private static boolean debugFlag20 = false;

    private static boolean debugFlag21 = false;

    private static boolean debugFlag22 = false;

    private static boolean debugFlag23 = false;

    private static Properties properties = new Properties();

    private static Runtime runtime = Runtime.getRuntime();

    /**
     * The class is abstract and the constructor is private, so no instance can be created and
     * every member is used statically.
     */
    private DebugLog() {}

    public static final void trace(String value, String className) {}

    /** Whether debug logging is on (Logger2's switch). */
    public static boolean isEnabled() {
        return Logger2.isDebugEnabled();
    }

    /** Logs a debug message through Logger2. */
    public static void log(String message) {
        Logger2.logDebug(message);
    }

    /** Logs an exception through Logger2. */
    public static void log(Throwable e) {
        Logger2.logException(e);
    }
}
