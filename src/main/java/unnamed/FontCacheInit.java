/*
 * Loads system fonts once per process for either print preview or the print engine, using a cache
 * directory under the storage directory, then initialises PrintGraphicsBridge. Both entry points
 * are synchronized on the class and guarded by their own ready flag, so repeat calls do nothing.
 * Running one mode after the other only logs an error and then still does its own load.
 */
package unnamed;

import java.io.IOException;

/**
 * Central initialization point for the font drawing library. To use the class,
 * an application invokes the initPrintPreview() or initPrintEngine() method.
 */
public class FontCacheInit {
	/**
	 * Indicates if the print engine is ready.
	 */
	protected static boolean printEngineReady = false;

	/**
	 * Indicates if the print preview is ready.
	 */
	protected static boolean printPreviewReady = false;


	/**
	 * Initializes the font library for print preview.
	 * 
	 * @exception IOException
	 *                I/O error
	 */
	public static final synchronized void initPrintPreview() throws IOException {
		if (printEngineReady) {
			Log.logError("Print preview cannot be initialized correctly");
		}
		if (!printPreviewReady) {
			ModuleInitializer.startWorker("/system/fonts/", fontCacheDir(), FontSubstitutions.fontAliases, FontSubstitutions.fontRegistry, 1);
			PrintGraphicsBridge.init();
			// Set only after both steps return, so a failure leaves the flag false and a later
			// call tries again.
			printPreviewReady = true;
		}
	}

	/**
	 * Calculate font cache directory
	 * 
	 * @return font cache directory
	 * @throws IOException
	 *             I/O error
	 */
	private static final String fontCacheDir() throws IOException {
		final String dir = StorageLocator.getStorageDir();
		if (dir == null) {
			// Thrown before any loading, so no ready flag is set.
			throw new IOException("no storage directory available");
		}
		return dir + "/.FontCache/";
	}

	/**
	 * Initializes the font library for the print engine.
	 * 
	 * @exception IOException
	 *                I/O error
	 */
	public static final synchronized void initPrintEngine() throws IOException {
		if (printPreviewReady) {
			Log.logError("Print engine cannot be initialized correctly");
		}
		if (!printEngineReady) {
			ModuleInitializer.startWorker("/system/fonts/", fontCacheDir(), FontSubstitutions.fontAliases, FontSubstitutions.fontRegistry, 0);
			PrintGraphicsBridge.init();
			printEngineReady = true;
		}
	}

}
