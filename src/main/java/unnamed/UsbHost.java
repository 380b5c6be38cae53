/*
 * The USB host service as the printer code sees it: the attach, detach and permission broadcast
 * actions, the attached devices, opening a device, asking for and reading its permission, and a
 * wake lock held while printing.
 */
package unnamed;

import java.util.HashMap;

public interface UsbHost {
    String getAttachedAction();

    String getDetachedAction();

    String getPermissionAction();

    HashMap getDeviceList();

    SerialDevice openConnection(UsbDevice device);

    boolean requestPermission(UsbDevice device);

    UsbDevice getDevice(Object intent);

    boolean hasPermission(Object intent);

    void acquireWakeLock();

    void releaseWakeLock();
}
