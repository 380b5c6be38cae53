/*
 * Starts the font worker and the graphics bridge once, either for the print preview or for the
 * print engine. Both entry points are synchronized on the class and use their own flag to run at
 * most once. When the other mode is already up they only log it and then continue.
 */
package unnamed;

import java.io.IOException;

public class PrintFontInitializer {

    /** Whether or not the print engine has been initialized */
    protected static boolean printEngineReady;

    /** Whether or not the print preview engine has been initialized */
    protected static boolean printPreviewReady;

    /**
     * @throws IOException
     */
    public static final synchronized void initPrintPreview() throws IOException {
        if (printEngineReady) {
            // This is only a log entry; initialization still goes ahead.
            Logger2.logInfo("Print preview cannot be initialized correctly");
        }
        if (!printPreviewReady) {
            // The last argument differs between the modes: 1 here and 0 in initPrintEngine. An
            // exception from here or from the cache-directory lookup leaves the flag false, so a
            // later call tries again.
            ModuleInitializer.startWorker(
                    "/system/fonts/",
                    getFontCacheDir(),
                    FontSubstitutions.fontAliases,
                    FontSubstitutions.fontRegistry,
                    1 );
            PrintGraphicsBridge.init();
            printPreviewReady = true;
        }
    }

    /**
     * @return the font cache directory on the storage directory
     * @throws IOException
     */
    private static final String getFontCacheDir() throws IOException {
        String storageDir = StorageLocator.getStorageDir();
        if (storageDir == null) {
            // This is raised before any worker starts, so a missing storage directory leaves both
            // flags unchanged.
            throw new IOException("no storage directory available");
        } else {
            return storageDir + "/.FontCache/";
        }
    }

    /**
     * @throws IOException
     */
    public static final synchronized void initPrintEngine() throws IOException {
        if (printPreviewReady) {
            Logger2.logInfo("Print engine cannot be initialized correctly");
        }
        if (!printEngineReady) {
            ModuleInitializer.startWorker(
                    "/system/fonts/",
                    getFontCacheDir(),
                    FontSubstitutions.fontAliases,
                    FontSubstitutions.fontRegistry,
                    0 );
            PrintGraphicsBridge.init();
            printEngineReady = true;
        }
    }
}
