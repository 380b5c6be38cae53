/*
 * Defines a logging back end with one method per severity, from trace to error, plus methods for
 * throwables and objects. It has enabled-checks for error, warn, info and debug, and reports a
 * level name.
 */
package unnamed;

public interface LogSink {
	public abstract void logThrowable(Throwable throwable);
	public abstract void logObject(Object obj);
	public abstract void logError(String string);
	public abstract void logWarn(String string);
	public abstract void logInfo(String string);
	public abstract void logDebug(String string);
	public abstract void logTrace(String string);
	public abstract boolean isErrorEnabled();
	public abstract boolean isWarnEnabled();
	public abstract boolean isInfoEnabled();
	public abstract boolean isDebugEnabled();
	public abstract String getLevelName();
}
