/*
 * Runs driver set-up on its own daemon thread, so it never keeps the JVM alive. It first
 * initialises DriverLoader with the path and config and then registers the driver modules of the
 * given level.
 */
package unnamed;

/**
 * Background daemon thread that initialises a driver.
 */
class DriverInitThread extends Thread
{

    private final String driverPath;
    private final String driverConfig;
    private final int driverId;

    DriverInitThread(final String driverPath,
            final String driverConfig,
            final int driverId)
    {
        super("DriverInitialiser");
        this.driverPath = driverPath;
        this.driverConfig = driverConfig;
        this.driverId = driverId;
        setDaemon(true);
    }

    @Override
    public void run()
    {
        // The files are initialised before loadDriver runs, and both calls happen on this thread.
        DriverLoader.initialize(driverPath, driverConfig);
        ModuleInitializer.initialize(driverId);
    }
}
