/*
 * Adapts an Android USB device connection to the SerialDevice interface: control and bulk
 * transfers, releasing and claiming interfaces, closing, and a serial number fetched once. Every
 * control transfer uses the interface index given at construction as its index argument, so one
 * instance serves a single interface.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

public class UsbDeviceTransport implements SerialDevice {
    private final UsbDeviceConnection connection;
    private String serialNumber;
    private int interfaceIndex;

    public UsbDeviceTransport(UsbDeviceConnection connection, int interfaceIndex) {
        this.connection = connection;
        this.interfaceIndex = interfaceIndex;
    }

    @Override
    public int fillRow(int requestType, int request, int value, byte[] buffer, int length, int timeout) {
        // The fixed interfaceIndex fills the setup packet's index field; the result is the
        // transferred byte count, or negative on failure, as controlTransfer reports it.
        return connection.controlTransfer(requestType, request, value, interfaceIndex, buffer, length, timeout);
    }

    @Override
    public int readIntoBuffer(Selectable endpoint, byte[] buffer, int length, int timeout) {
        // The endpoint must wrap a UsbEndpoint, or the cast throws.
        return connection.bulkTransfer((UsbEndpoint) endpoint.getValue(), buffer, length, timeout);
    }

    @Override
    public boolean isCompatible(UsbInterfaceAccess usbInterface) {
        // Releases the interface and returns whether the release succeeded.
        return connection.releaseInterface((UsbInterface) usbInterface.getRawInterface());
    }

    @Override
    public boolean isCompatibleWith(UsbInterfaceAccess usbInterface, boolean forceClaim) {
        // Claims the interface; with forceClaim true the system may detach a kernel driver to take
        // it.
        return connection.claimInterface((UsbInterface) usbInterface.getRawInterface(), forceClaim);
    }

    @Override
    public void close() {
        connection.close();
    }

    @Override
    public String getSerial() {
        if (serialNumber == null)
            serialNumber = connection.getSerial();
        return serialNumber;
    }
}
