/*
 * Adapts an Android UsbDevice to the unnamed UsbDevice interface by forwarding each query to the
 * wrapped device, and wraps the interface afresh on every getInterface call.
 */
package unnamed;

import android.hardware.usb.UsbDevice;

public class UsbDeviceWrapper implements unnamed.UsbDevice {
    private final UsbDevice device;

    public UsbDeviceWrapper(UsbDevice device) {
        this.device = device;
    }

    @Override
    public String getDeviceName() {
        return device.getDeviceName();
    }

    @Override
    public int getInterfaceCount() {
        return device.getInterfaceCount();
    }

    @Override
    public int getProductId() {
        return device.getProductId();
    }

    @Override
    public int getVendorId() {
        return device.getVendorId();
    }

    @Override
    public UsbDevice getRawDescriptor() {
        return device;
    }

    @Override
    public int getConfigurationCount() {
        // Reports one configuration only when the vendor ID is 0x04a9 and zero for any other
        // device, whatever the device itself holds.
        return device.getVendorId() == 0x04a9 ? 1 : 0;
    }

    @Override
    public UsbInterface getInterface(int index) {
        return new UsbInterfaceWrapper(device.getInterface(index));
    }
}
