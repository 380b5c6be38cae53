/*
 * Declares a device transport that writes control requests or endpoint data from a byte range,
 * accepts interfaces with or without a permission check, closes, and reports a serial string.
 */
package unnamed;

public interface SerialTransport
{
  int write(int requestType, int request, int value, byte[] data, int offset, int len);

  int write(UsbEndpoint2 epOut, byte[] data, int offset, int len);

  boolean accept(UsbInterface iface);

  boolean accept(UsbInterface iface, boolean checkPermission);

  void close();

  String getSerial();
}
