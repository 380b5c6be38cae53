/*
 * Registers driver and font modules with TypeRegistry at most once per process, guarded by the
 * TypeRegistry class lock and its initialized flag. Level 0 loads font data for the print drivers
 * and registers four of them. Level 1 loads preview fonts and registers the picture writer.
 * startWorker instead records font aliases and a registry in CreatorInfo and launches a
 * DriverInitThread.
 */
package unnamed;

/** Registers driver modules with the type registry once per level.
 */
public class ModuleInitializer {
    public static final void initialize(int level) {
        // concurrency control
        synchronized (TypeRegistry.class) {
            // Only the first call does any work. The flag is set afterwards whatever the level,
            // including an unknown one, so a later call with another level registers nothing.
            if (!TypeRegistry.initialized) {
                switch (level) {
                    case 0 : {
                        // Fonts are loaded before registration because each register call passes
                        // that driver's font table.
                        PostScriptGraphics2.loadFontTables();
                        PclXlDriver.loadFonts();
                        FontCatalogBase.loadFonts();

                        EmfDriver.loadFontMetrics();

                        ModuleInitializer.registerCoreModules();
                        ModuleInitializer.registerPclxl();
                        ModuleInitializer.registerBandedRasterDriver();
                        ModuleInitializer.registerPrintRenderer();
                        break;
                    }
                    case 1 : {
                        PreviewRecorder.loadFonts();

                        ModuleInitializer.registerPictureWriter();
                        break;
                    }
                }

                TypeRegistry.initialized = true;
                // Wakes any threads waiting on the TypeRegistry class monitor, now that the flag
                // is set.
                TypeRegistry.class.notifyAll();
            }
        }
    }

    public final static void startWorker(String path, String pattern,
            FontAliasEntry[] descs, FontRegistry pool, int avg) {
        // The font aliases and registry are set before the thread starts so that it sees them;
        // RenderFactory reads them from CreatorInfo.
        CreatorInfo.setAuxFormats(descs);
        CreatorInfo.setLogSink(pool);

        new DriverInitThread(path, pattern, avg).start();
    }

    private static final void registerCoreModules() {
        TypeRegistry.register(new PostScriptGraphics2(3, true), 
                PostScriptGraphics2.fonts, true);
    }

    private static final void registerPclxl() {
        TypeRegistry.register(new PclXlDriver("PCLXL"), 
                PclXlDriver.fonts, true);
    }

    private static final void registerBandedRasterDriver() {
        // Uses FontCatalogBase's fonts, which the level 0 branch loads before this call.
        TypeRegistry.register(new BandedRasterDriver(null,  100, 100), 
                FontCatalogBase.fonts, true);
    }

    private static final void registerPrintRenderer() {
        // This is the only registration that passes false as the third argument.
        TypeRegistry.register(new EmfDriver(), 
                EmfDriver.fontMetrics, false);
    }

    private static final void registerPictureWriter() {
        TypeRegistry.register(new PreviewRecorder(null),
                PreviewRecorder.fonts, true);
    }
}
