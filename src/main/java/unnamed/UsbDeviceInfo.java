/*
 * The identity of a USB printer: its vendor and product ids, device ID and serial, kept with a
 * printer so that it can be saved and restored, and the attached device it was made from (for a
 * restored one, the attached device that the USB manager finds by them). getId gives the key under
 * which the device is remembered, for example in the list of unsupported USB printers. While the
 * device is attached, the USB manager gives its device ID (looked up in the printer database for
 * what the printer offers), its port status and its bulk output.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class UsbDeviceInfo {
    private int vendorId;
    private int productId;
    private String deviceId;
    private String serial;
    private transient UsbDevice device;
    private transient PrinterId printerId;

    public UsbDeviceInfo() {
    }

    public UsbDeviceInfo(UsbDevice device) {
        this.device = device;
        this.vendorId = device.getVendorId();
        this.productId = device.getProductId();
        DialectContext host = DialectContext.getInstance();
        if (host != null) {
            deviceId = host.getName(device);
            UsbConnection connection = host.getType(device);
            serial = (connection != null) ? connection.getSerial() : null;
        }
    }

    public String getId() {
        return Integer.toHexString(vendorId) + ":" + Integer.toHexString(productId);
    }

    public String getDisplayName() {
        return "USB " + getId();
    }

    /**
     * The attached device this identity was made from; for one restored from storage, the attached
     * device with the same ids, device ID and serial, or null while there is none.
     */
    public UsbDevice getDevice() {
        DialectContext host = DialectContext.getInstance();
        if (device == null && host != null && deviceId != null) {
            return host.createNode(vendorId, productId, deviceId, serial);
        }
        return device;
    }

    public void saveState(EndianDataWriter output) throws IOException {
        output.writeInt(vendorId);
        output.writeInt(productId);
        output.writeNullableString(deviceId);
        output.writeNullableString(serial);
    }

    public void restoreState(DataReader input) throws IOException {
        vendorId = input.readInt();
        productId = input.readInt();
        deviceId = input.readOptionalString();
        serial = input.readOptionalString();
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
        UsbDevice attached = getDevice();
        String attachedId = (host != null && attached != null) ? host.getName(attached) : null;
        if (printerId == null && attachedId != null) {
            printerId = PrinterId.forDeviceId(attachedId);
        }
        return printerId;
    }

    /**
     * The printer class port status (0x20 paper empty, 0x10 selected, 8 no error); 0 when the
     * device cannot be asked.
     */
    public int getStatus() {
        DialectContext host = DialectContext.getInstance();
        UsbDevice attached = getDevice();
        UsbConnection connection = (host != null && attached != null) ? host.getType(attached) : null;
        return connection != null ? host.getTypeCode(connection) : 0;
    }

    /**
     * The bulk output of the printer interface; null when the device is not attached or has none.
     */
    public UsbBulkWriter openChannel() {
        DialectContext host = DialectContext.getInstance();
        UsbDevice attached = getDevice();
        return (host != null && attached != null) ? host.getDescriptor(attached) : null;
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
