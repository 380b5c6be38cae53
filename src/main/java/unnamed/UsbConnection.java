/*
 * Wraps an Android UsbDeviceConnection as a SerialTransport that handles control and bulk
 * transfers, claims and releases interfaces, closes the connection and reads the device serial.
 * The index given at construction is reused for every control transfer. An interface must be
 * claimed with the two-argument accept before bulk writes on its endpoints.
 */
package unnamed;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

public class UsbConnection implements SerialTransport {
    private String serialNumber;
    private final UsbDeviceConnection connection;
    private int interfaceIndex;

    public UsbConnection(UsbDeviceConnection connection, int interfaceIndex) {
        this.connection = connection;
        this.interfaceIndex = interfaceIndex;
    }

    @Override
    public int write(int requestType, int req, int value, byte[] buffer, int length, int timeout) {
        // Passes on controlTransfer's result: the number of bytes transferred, or a negative value
        // on failure.
        return connection.controlTransfer(requestType, req, value, interfaceIndex, buffer, length, timeout);
    }

    @Override
    public int write(UsbEndpoint2 endpoint, byte[] buffer, int length, int timeout) {
        return this.connection.bulkTransfer((UsbEndpoint) endpoint.getEndpoint(), buffer, length, timeout);
    }

    @Override
    public boolean accept(unnamed.UsbInterface usbInterface) {
        return connection.releaseInterface((UsbInterface) usbInterface.getDescriptor());
    }

    @Override
    public boolean accept(unnamed.UsbInterface usbInterface, boolean isTestMode) {
        // The boolean is passed as force, which detaches a kernel driver from the interface when
        // true.
        return connection.claimInterface((UsbInterface) usbInterface.getDescriptor(), isTestMode);
    }

    @Override
    public void close() {
        connection.close();
    }

    @Override
    public String getSerial() {
        // The serial is fetched once and cached; a null result is fetched again on the next call.
        if (serialNumber == null) {
            serialNumber = connection.getSerial();
        }
        return serialNumber;
    }
}
