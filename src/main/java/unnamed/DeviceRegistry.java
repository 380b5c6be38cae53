/*
 * Declares a registry that looks devices up by key or device, maps a device to a serial transport,
 * and is opened and closed.
 */
package unnamed;

import java.util.HashMap;

/**
 * Registry of devices.
 */
public interface DeviceRegistry
{
  public String getFirstKey();

  public String getSecondKey();

  public String getThirdKey();

  public HashMap getDeviceList();

  public SerialTransport resolveHandle(UsbDevice device);

  public boolean isRegistered(UsbDevice device);

  public UsbDevice lookup(Object key);

  public boolean contains(Object key);

  void open();

  void close();

}
