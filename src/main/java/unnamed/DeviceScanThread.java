/*
 * Background thread that refreshes the stored printers from the USB device manager. With no device
 * name, it walks the stored printers and resets the USB ones that fail a check. With a name, it
 * looks for matching root devices, adds a printer for each new match and resets a printer that was
 * already stored. When scanAll is set, every listener part is reset afterwards.
 */
package unnamed;

import android.content.Context;

import com.syveza.printApp.PrintApp;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Thread that checks the USB devices and updates the stored printers.
 */
public class DeviceScanThread extends Thread {
    private final PrintApp owner;
    private final PrintApp listener;
    private final boolean scanAll;
    private final DialectContext deviceManager;
    private final Context mContext;
    private final String deviceName;
    private final boolean connectOnly;

    /**
     * <p>Constructor for DeviceScanThread.</p>
     *
     * @param owner        the application, whose favourites are updated.
     * @param listener     the application, whose listeners are told.
     * @param scanAll      a boolean.
     * @param mContext     a {@link android.content.Context} object.
     * @param deviceName   a {@link java.lang.String} object.
     * @param connectOnly  a boolean.
     */
    public DeviceScanThread(PrintApp owner, PrintApp listener,
                            boolean scanAll, Context mContext, String deviceName, boolean connectOnly) {
        this.owner = owner;
        this.listener = listener;
        this.scanAll = scanAll;
        // Taken from the singleton when the thread is built; run returns at once if it is null.
        this.deviceManager = DialectContext.getInstance();
        this.mContext = mContext;
        this.deviceName = deviceName;
        this.connectOnly = connectOnly;
    }

    /**
     * Returns whether at least one new printer was added. The local deviceName shadows the field,
     * which is why the wanted name is read as this.deviceName.
     */
    private boolean matchNamedDevices(ItemStore repository) {
        boolean added = false;
        UsbDevice[] deviceArray = deviceManager.getRoots();
        for (UsbDevice device : deviceArray) {
            // Devices without a name are skipped before any connection is built.
            if (deviceManager.getName(device) != null) {
                UsbDeviceInfo info = new UsbDeviceInfo(device);
                String deviceName = info.getId();
                if ((deviceName != null) && (this.deviceName.equals(deviceName))) {
                    // First construct the connection
                    UsbConnection2 connection = new UsbConnection2(info,
                            device.getDeviceName());
                    Printer attributes = PrintServiceIdentifiers.attributesOrUnknown(connection);
                    attributes.setVisible(true);
                    // Returns the stored printer, or the given one if it was added
                    Printer storedPrinter = repository.resolvePrinter(attributes);
                    repository.addPrinter(storedPrinter);
                    // Reference equality tells a newly added printer apart from one that was
                    // already stored.
                    if (storedPrinter == attributes) {
                        new FavouriteUpdateTask(repository, owner, listener,
                                attributes, mContext, null, true, false);
                        // With connectOnly, the new printer is stored but is not registered as a
                        // part with the listener.
                        if (!connectOnly) {
                            listener.unsupportedConnection(new PrinterConnectionHolder(attributes),
                                    deviceName);
                        }

                        added = true;
                    } else {
                        // we need to reset connection
                        storedPrinter.reset();
                    }
                }
            }
        }

        return added;
    }

    private boolean checkUsbDevices(ItemStore repository) {
        boolean hasDevices = false;
        List printers = repository.getPrinters();
        // Locks the printer list, so other code that synchronizes on the same list cannot change
        // it during the iteration.
        synchronized (printers) {
            Iterator it = printers.iterator();
            while (it.hasNext()) {
                Printer printer = (Printer) it.next();
                // Reset USB printers that fail the check
                if ((printer.getFormatting().getFullName().equals("USB"))
                        && !printer.contains(3000, 3)) {
                    printer.reset();
                }
                // Set for every printer, so the result only says whether the list was non-empty.
                hasDevices = true;
            }
        }
        return hasDevices;
    }

    /**
     * <p>run.</p>
     */
    @Override
    public void run() {

        if ((deviceManager == null) || (owner == null)) {
            return;
        }
        ItemStore repository = owner.getDocument();

        // The boolean results of both scans are not used here.
        if (deviceName == null) {
            checkUsbDevices(repository);
        } else {
            matchNamedDevices(repository);
        }

        // notify the listeners
        if (scanAll) {
            Vector listeners = listener.getListeners();
            if (listeners != null) {
                for (PrinterListener lstnr : (Vector<PrinterListener>) listeners) {
                    lstnr.reset();
                }
            }
        }
    }

}
