/*
 * Declares a logging contract: level checks made before building a message, a name, and calls to
 * log text at each level, objects and throwables.
 */
package unnamed;

public interface MessageLogger {

	boolean isTraceEnabled();
	
	boolean isDebugEnabled();
	
	boolean isInfoEnabled();
	
	boolean isWarnEnabled();
	
	String getName();
	
	void logError(String message);
	
	void logDebug(String message);
	
	void logTrace(String message);
	
	void logInfo(String message);
	
	void logWarning(String message);
	
	void logObject(Object object);
	
	void logException(Throwable throwable);
}
