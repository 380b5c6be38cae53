/*
 * Static front for logging that forwards messages to one LogSink set through setLogger; most
 * methods check an enabled flag and do nothing until a non-null sink is set. Many methods are
 * alternate names routing to the same few level methods, and warn prefixes messages with the tag
 * set by setTag.
 */
package unnamed;

public class Logger2 {
	private static LogSink logger;
	private static boolean enabled = false;
	private static String tag;

	public static void setLogger(LogSink loggeur) {
		// Passing null switches logging off but keeps the previous sink in the field; only the
		// flag decides whether it is used.
		enabled = false;
		if (loggeur != null) {
			logger = loggeur;
			enabled = true;
		}
	}

	public static void logException(Throwable thr) {
		if (enabled) {
			logger.logThrowable(thr);
		}
	}

	/**
	 * Message and throwable reach the sink as two separate calls, error text first.
	 */
	public static void logErrorWithException(String msg, Throwable thr) {
		if (enabled) {
			logger.logError(msg);
			logger.logThrowable(thr);
		}
	}

	public static void logDebugObject(Object obj) {
		if (enabled) {
			logger.logObject(obj);
		}
	}

	public static void logInfo(String msg) {
		if (enabled) {
			logger.logInfo(msg);
		}
	}

	public static void logWarn(String msg) {
		if (enabled) {
			logger.logWarn(msg);
		}
	}

	public static void logError(String msg) {
		if (enabled) {
			logger.logError(msg);
		}
	}

	public static void logDebug(String msg) {
		if (enabled) {
			logger.logDebug(msg);
		}
	}

	public static void logTrace(String msg) {
		logger.logTrace(msg);
	}

	public static boolean isErrorEnabled() {
		return enabled ? logger.isErrorEnabled() : false;
	}

	public static boolean isWarnEnabled() {
		return enabled ? logger.isWarnEnabled() : false;
	}

	public static boolean isInfoEnabled() {
		return enabled ? logger.isInfoEnabled() : false;
	}

	public static boolean isDebugEnabled() {
		return enabled ? logger.isDebugEnabled() : false;
	}

	public static String getLoggerName() {
		return logger.getLevelName();
	}

	// Shorter names under which the callers log.

	public static void debug(String msg) {
		logDebug(msg);
	}

	/**
	 * logTrace calls the sink without looking at the flag, so this wrapper does the check.
	 */
	public static void trace(String msg) {
		if (enabled) {
			logTrace(msg);
		}
	}

	public static void info(String msg) {
		logInfo(msg);
	}

	public static void warn(String msg) {
		// Only warn adds the tag, as "tag: message"; with no tag set the text passes unchanged,
		// and logWarn and logWarning never add it.
		logWarn(tag != null ? tag + ": " + msg : msg);
	}

	/**
	 * Names the part of the program that the next warnings come from.
	 */
	public static void setTag(String name) {
		tag = name;
	}

	public static void logWarning(String msg) {
		logWarn(msg);
	}

	public static void error(String msg) {
		logError(msg);
	}

	public static void log(String msg) {
		logDebug(msg);
	}

	public static void logMessage(String msg) {
		logInfo(msg);
	}

	/**
	 * Logs a formatted debug message; the level is kept for the callers' sake.
	 */
	public static void log(int level, String format, Object... args) {
		// The format is applied only when debug output is on, so callers pay no formatting cost
		// otherwise; String.format throws if the pattern and arguments do not match.
		if (isDebugEnabled()) {
			logDebug(String.format(format, args));
		}
	}

	public static boolean isTraceEnabled() {
		return isDebugEnabled();
	}

	public static boolean isLoggable() {
		return isDebugEnabled();
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static boolean isLoggingEnabled() {
		return enabled;
	}
}
