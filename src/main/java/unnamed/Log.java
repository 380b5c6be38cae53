/*
 * Static facade that forwards to one MessageLogger installed through setLogger. Each level here
 * maps one step down on that logger: error goes to warning, warn to info, info to debug and debug
 * to trace, and the matching enabled checks shift the same way. Apart from logFatal and
 * getLoggerName, every method does nothing or returns false while no logger is set.
 */
package unnamed;

/**
 * Logger class.
 */
public class Log {

    /**
     * Stays null until setLogger receives a non-null logger; loggerSet tells the guarded methods
     * whether to use it.
     */
    private static MessageLogger logger;

    private static boolean loggerSet = false;

    /**
     * <p>isDebugEnabled.</p>
     *
     * @return a boolean.
     */
    public static boolean isDebugEnabled() {

        boolean result = false;

        if (loggerSet) {
            result = logger.isTraceEnabled();
        }

        return result;

    }

    /**
     * <p>isInfoEnabled.</p>
     *
     * @return a boolean.
     */
    public static boolean isInfoEnabled() {

        boolean result = false;

        if (loggerSet) {
            result = logger.isDebugEnabled();
        }

        return result;

    }

    /**
     * <p>isWarnEnabled.</p>
     *
     * @return a boolean.
     */
    public static boolean isWarnEnabled() {

        boolean result = false;

        if (loggerSet) {
            result = logger.isInfoEnabled();
        }

        return result;

    }

    /**
     *
     * @return the name of the current logger
     */
    public static String getLoggerName() {
        // Not guarded by loggerSet, so a logger must have been set at least once. After
        // setLogger(null), it still answers with the previous logger's name.
        return logger.getName();
    }

    /**
     * <p>setLogger.</p>
     *
     * @param anotherLogger a
     *            {@link MessageLogger}
     *            object.
     */
    public static void setLogger(MessageLogger anotherLogger) {
        // The flag is cleared first, so passing null turns logging off while keeping the old
        // reference.
        loggerSet = false;

        if (anotherLogger == null) {
            return;
        }

        logger = anotherLogger;
        loggerSet = true;

    }

    /**
     * <p>logThrowable.</p>
     *
     * @param anotherThrowable a {@link java.lang.Throwable} object.
     */
    public static void logThrowable(Throwable anotherThrowable) {

        if (loggerSet) {
            logger.logException(anotherThrowable);
        }

    }

    /**
     * <p>logMessageAndThrowable.</p>
     *
     * @param message a {@link java.lang.String} object.
     * @param anotherThrowable a {@link java.lang.Throwable} object.
     */
    public static void logMessageAndThrowable(String message, Throwable anotherThrowable) {

        if (loggerSet) {
            // The message goes out at warning level before the exception, and both are logged only
            // when a logger is set.
            logger.logWarning(message);
            logger.logException(anotherThrowable);
        }

    }

    /**
     * <p>logObject.</p>
     *
     * @param object a {@link java.lang.Object} object.
     */
    public static void logObject(Object object) {

        if (loggerSet) {
            logger.logObject(object);
        }

    }

    /**
     * <p>logError.</p>
     *
     * @param string a {@link java.lang.String} object.
     */
    public static void logError(String string) {

        if (loggerSet) {
            logger.logWarning(string);
        }

    }

    /**
     * <p>logWarn.</p>
     *
     * @param string a {@link java.lang.String} object.
     */
    public static void logWarn(String string) {

        if (loggerSet) {
            logger.logInfo(string);
        }

    }

    /**
     * <p>logInfo.</p>
     *
     * @param string a {@link java.lang.String} object.
     */
    public static void logInfo(String string) {

        if (loggerSet) {
            logger.logDebug(string);
        }

    }

    /**
     * <p>logDebug.</p>
     *
     * @param string a {@link java.lang.String} object.
     */
    public static void logDebug(String string) {

        if (loggerSet) {
            logger.logTrace(string);
        }

    }

    /**
     *
     * @param message the message to log.
     */
    public static void logFatal(String message) {
        // logFatal maps to logError and, like getLoggerName, skips the loggerSet check.
        logger.logError(message);
    }

    /**
     * <p>isErrorEnabled.</p>
     *
     * @return a boolean.
     */
    public static boolean isErrorEnabled() {

        boolean result = false;

        if (loggerSet) {
            // isErrorEnabled follows the same shift and asks the logger about the warn level.
            result = logger.isWarnEnabled();
        }

        return result;
    }

    // Short forms that the drivers, font and image readers call.
    public static void error(Throwable t) {
        logThrowable(t);
    }

    public static void error(String string) {
        logError(string);
    }

    public static void exception(Throwable t) {
        logThrowable(t);
    }

    public static void logException(Throwable t) {
        logThrowable(t);
    }

    public static void warn(String string) {
        logWarn(string);
    }

    public static void info(String string) {
        logInfo(string);
    }

    public static void debug(String string) {
        logDebug(string);
    }

    public static boolean isEnabled() {
        return loggerSet;
    }

}
