/*
 * The identity of a USB printer: its vendor and product ids, kept with a printer so that it can be
 * saved and restored, and the attached device it was made from. getId gives the key under which
 * the device is remembered, for example in the list of unsupported USB printers.
 */
package unnamed;

import java.io.IOException;

public class UsbDeviceInfo {
    private int vendorId;
    private int productId;
    private transient UsbDevice device;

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
}
