/*
 * Looks up a MotoEnvironment class once, at class load, under two package names and caches its two
 * static accessors for the alternate storage directory and state. The static block tries the first
 * name and falls back to the android.os name only if that fails, logging each miss at info level.
 * The public getters invoke the cached method and return its result, or null when no method was
 * found or the call threw one of the caught reflection exceptions.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Reaches Motorola's alternate external storage through reflection. */
public class MotoStorage {        
	private static Method altStorageDirectoryMethod = null;
	private static Method altStorageStateMethod = null;

	static {
		if (!tryLoadStorageClass("com.motorola.android.storage.MotoEnvironment")) {
			if (Log.isInfoEnabled()) {
				Log.logInfo("com.motorola.android.storage.MotoEnvironment is not available.");
			}
	
			if (!tryLoadStorageClass("android.os.MotoEnvironment")) {
				if (Log.isInfoEnabled()) {				
					Log.logInfo("android.os.MotoEnvironment is not available.");
				}
			}
		}
	}
	
	private static final boolean tryLoadStorageClass(String className)
	{	
		try {
			final Class<?> motoEnvironmentClass = Class.forName(className);
			// getMethod throws rather than returning null when a method is absent, so a miss lands
			// in the catch; a field assigned before the throw keeps its value.
			altStorageDirectoryMethod = motoEnvironmentClass.getMethod(
				"getExternalAltStorageDirectory", (Class[]) null);
			
			altStorageStateMethod = motoEnvironmentClass.getMethod(
				"getExternalAltStorageState", (Class[]) null);
			
			return (altStorageDirectoryMethod != null) && 
				   (altStorageStateMethod != null);
			
		} catch (final Throwable thr) {
			return false;
		}
	}

	public static final File getExternalAltStorageDirectory() {
		if (altStorageDirectoryMethod != null) {
			try {
				// Exceptions from the call are logged and fall through to the final return of
				// null.
				return (File) altStorageDirectoryMethod.invoke(null,
						(Object[]) null);
			} catch (final IllegalArgumentException iae) {
				Log.logThrowable(iae);
			} catch (final IllegalAccessException iae) {
				Log.logThrowable(iae);
			} catch (final InvocationTargetException ite) {
				Log.logThrowable(ite);
			}
		}

		return null;
	}

	public static final String getExternalAltStorageState() {
		if (altStorageStateMethod != null) {
			try {
				return (String) altStorageStateMethod.invoke(null,
						(Object[]) null);
			} catch (final IllegalArgumentException iae) {
				Log.logThrowable(iae);
			} catch (final IllegalAccessException iae) {
				Log.logThrowable(iae);
			} catch (final InvocationTargetException ite) {
				Log.logThrowable(ite);
			}
		}

		return null;
	}
}
