/*
 * The identity of a USB printer: its vendor and product ids, kept with a printer so that it can be
 * saved and restored, and the attached device it was made from. getId gives the key under which
 * the device is remembered, for example in the list of unsupported USB printers. While the device
 * is attached, the USB manager gives its device ID (looked up in the printer database for what the
 * printer offers), its port status and its bulk output.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class UsbDeviceInfo {
    private int vendorId;
    private int productId;
    private transient UsbDevice device;
    private transient PrinterId printerId;

    public UsbDeviceInfo() {
    }

    public UsbDeviceInfo(UsbDevice device) {
        this.device = device;
        this.vendorId = device.getVendorId();
        this.productId = device.getProductId();
    }

    public String getId() {
        return Integer.toHexString(vendorId) + ":" + Integer.toHexString(productId);
    }

    public String getDisplayName() {
        return "USB " + getId();
    }

    /**
     * The attached device this identity was made from; null for one restored from storage.
     */
    public UsbDevice getDevice() {
        return device;
    }

    public void saveState(EndianDataWriter output) throws IOException {
        output.writeInt(vendorId);
        output.writeInt(productId);
    }

    public void restoreState(DataReader input) throws IOException {
        vendorId = input.readInt();
        productId = input.readInt();
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof UsbDeviceInfo) && ((UsbDeviceInfo) other).vendorId == vendorId
                && ((UsbDeviceInfo) other).productId == productId;
    }

    @Override
    public int hashCode() {
        return (vendorId << 16) ^ productId;
    }

    /**
     * The printer's IEEE 1284 device ID as the USB manager read it on attach, looked up in the
     * printer database; null when the device is not attached.
     */
    public PrinterId getPrinterId() {
        DialectContext host = DialectContext.getInstance();
        String deviceId = (host != null && device != null) ? host.getName(device) : null;
        if (printerId == null && deviceId != null) {
            printerId = PrinterId.forDeviceId(deviceId);
        }
        return printerId;
    }

    /**
     * The printer class port status (0x20 paper empty, 0x10 selected, 8 no error); 0 when the
     * device cannot be asked.
     */
    public int getStatus() {
        DialectContext host = DialectContext.getInstance();
        UsbConnection connection = (host != null && device != null) ? host.getType(device) : null;
        return connection != null ? host.getTypeCode(connection) : 0;
    }

    /**
     * The bulk output of the printer interface; null when the device is not attached or has none.
     */
    public UsbBulkWriter openChannel() {
        DialectContext host = DialectContext.getInstance();
        return (host != null && device != null) ? host.getDescriptor(device) : null;
    }

    /**
     * Bulk writes are sent as they are made, so nothing is held back here.
     */
    public void flush() {
    }

    /** Collation is done by the printer when the database gives it PJL. */
    public boolean supportsDuplex() {
        PrinterId id = getPrinterId();
        return id != null && id.getRecords() != null && id.isKnownDevice();
    }

    /** Two-sided printing, as the database gives it. */
    public boolean supportsRotation() {
        PrinterId id = getPrinterId();
        return id != null && id.getRecords() != null && id.isMultiPage();
    }

    /**
     * The paper sizes of the printer's database entry as SizedEntry; null when it has no entry.
     */
    public Vector getPaperSizes() {
        PrinterId id = getPrinterId();
        if (id == null || id.getRecords() == null || id.getEntries() == null) {
            return null;
        }
        Vector sizes = new Vector();
        for (Enumeration e = id.getEntries().elements(); e.hasMoreElements();) {
            ColorEntry paper = (ColorEntry) e.nextElement();
            sizes.add(new SizedEntry(paper.code, paper.size));
        }
        return sizes;
    }

    /** Adds the printer languages of the database entry and the device ID. */
    public void fillElements(ItemList2 list) {
        PrinterId id = getPrinterId();
        if (id != null) {
            id.addEntriesTo(list, true);
        }
    }
}
