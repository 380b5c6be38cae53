/*
 * Holds the printer database that the application registers at start-up, and answers the
 * lookups made through it: a printer's entry by driver name or hardware id, its personalities
 * (the font list of PrinterInfo2) and its paper sizes. With no database registered every
 * lookup finds nothing.
 */
package unnamed;

import java.util.Vector;

public class ServiceLocator {
    private static PrinterLookup database;

    public static void register(PrinterLookup lookup) {
        database = lookup;
    }

    public static PrinterInfo2 lookup(String driverName, String deviceId) {
        return database == null ? null : database.lookupPrinter(driverName, deviceId);
    }

    public static Vector lookupFontList(PrinterInfo2 printerInfo) {
        return database == null ? null : database.getPersonalities(printerInfo);
    }

    public static Vector lookupSymbolSets(PrinterInfo2 printerInfo) {
        return database == null ? null : database.getPaperSizes(printerInfo);
    }
}
