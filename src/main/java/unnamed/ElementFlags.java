/*
 * Declares a read-only view of configuration values: boolean switches, integer masks, override
 * strings and two arrays, plus one action method. Implementations decide where the values come
 * from.
 */
package unnamed;

/**
 * <p>The settings of the print manager configuration file, as PrinterConfig reads them.</p>
 */
public interface ElementFlags
{
    public boolean isDumpRasterData();

    public int getDriverMask();

    public int getMinRasterDownsample();

    public boolean isShowPrinterPdl();

    public boolean isStrictMode();

    public String getOverrideHardwareId();

    public String getOverride1284Id();

    public boolean isLockMulticastOnBroadcast();

    public boolean isKeepPimDoc();

    public String getDirectOfficeLogFile();

    public boolean isInPrinterDatabase();

    public boolean isForceFixedConnections();

    public boolean isOutputTests();

    public int[] getPortLanguages();

    public String[] getLanguageValues();

    public boolean isPortLanguageSet();

    public String getDirectPrintFileName();

    /**
     * The only member that acts instead of reporting a setting; it returns nothing, so any outcome
     * is left to the implementation.
     */
    public void dumpOomeHeap();

    public int getDiscoveryMask();
}
