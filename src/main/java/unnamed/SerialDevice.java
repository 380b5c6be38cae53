/*
 * Declares the operations a device offers: checking compatibility with a USB interface access,
 * closing, reading from a port into a buffer, filling image rows and returning its serial.
 */
package unnamed;

public interface SerialDevice {

    boolean isCompatible(UsbInterfaceAccess usbInterfaceAccess);

    void close();

    boolean isCompatibleWith(UsbInterfaceAccess usbInterfaceAccess, boolean forBooting);

    int readIntoBuffer(Selectable port, byte inBuf[], int inBufOffset, int numBytes);


    int fillRow(int row, int width, int imageRotationAngle, byte[] inBuf, int offset, int seam);

    String getSerial();
}
