/*
 * Adapts Android's UsbManager to the UsbHost interface for finding, permitting and opening USB
 * devices, and holds a wake lock the caller can take and release. The constructor fetches both
 * system services, and when the USB service is missing, every device method answers null or false
 * instead of failing. Returned devices are wrapped in UsbDeviceWrapper, and the methods that take
 * a device unwrap it through getRawDescriptor before calling UsbManager. Permission results arrive
 * as broadcasts of the configured action, which getDevice and hasPermission read from the received
 * Intent.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.PowerManager;

import java.util.HashMap;

public class UsbPrinterManager2 implements UsbHost {
    private final PowerManager.WakeLock wakeLock;
    private final String action;
    private UsbManager usbManager = null;
    private PendingIntent permissionIntent = null;

    public UsbPrinterManager2(Context context, int actionResId) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (powerManager != null) {
            // Level 1 is PowerManager.PARTIAL_WAKE_LOCK, which keeps the CPU running while the
            // screen may turn off.
            this.wakeLock = powerManager.newWakeLock(1, "USBPrinterManager");
        } else {
            this.wakeLock = null;
        }

        this.action = context.getString(actionResId);
        Object usbService = context.getSystemService("usb");
        if (usbService != null) {
            this.usbManager = (UsbManager) usbService;
            Intent intent = new Intent(this.action);
            // The broadcast carries the action from the string resource, so the receiver must
            // filter on getPermissionAction.
            this.permissionIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        }

    }

    @Override
    public String getAttachedAction() {
        return "android.hardware.usb.action.USB_DEVICE_ATTACHED";
    }

    @Override
    public String getDetachedAction() {
        return "android.hardware.usb.action.USB_DEVICE_DETACHED";
    }

    @Override
    public String getPermissionAction() {
        return this.action;
    }

    @Override
    public HashMap getDeviceList() {
        // Returns null, not an empty map, when there is no manager or no device; otherwise it
        // returns a map keyed by the same device names.
        HashMap devices = null;
        if (this.usbManager != null) {
            try {
                HashMap deviceList = this.usbManager.getDeviceList();
                if (deviceList != null && deviceList.size() > 0) {
                    devices = new HashMap();
                    String[] names = (String[]) deviceList.keySet().toArray(new String[0]);

                    for(int index = 0; index < names.length; ++index) {
                        UsbDevice device = (UsbDevice)deviceList.get(names[index]);
                        devices.put(names[index], new UsbDeviceWrapper(device));
                    }
                }
            } catch (NoSuchMethodError e) {
                // device listing unavailable; no devices are reported
            }
        }

        return devices;
    }

    @Override
    public SerialDevice openConnection(unnamed.UsbDevice device) {
        if (this.usbManager != null) {
            UsbDeviceConnection connection = this.usbManager.openDevice((UsbDevice) device.getRawDescriptor());
            if (connection != null) {
                // The wrapper's configuration count is passed along with the connection; when
                // openDevice returns null, this method returns null too.
                return new UsbDeviceTransport(connection, device.getConfigurationCount());
            }
        }

        return null;
    }

    @Override
    public boolean requestPermission(unnamed.UsbDevice device) {
        if (this.usbManager != null) {
            this.usbManager.requestPermission((UsbDevice) device.getRawDescriptor(), this.permissionIntent);
            // True means the request was sent, not that permission was granted; the answer comes
            // later as a broadcast.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public unnamed.UsbDevice getDevice(Object intent) {
        if (this.usbManager != null) {
            // "device" here and "permission" in hasPermission are the extra names UsbManager uses
            // for EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED.
            UsbDevice device = (UsbDevice) ((Intent) intent).getParcelableExtra("device");
            if (device != null) {
                return new UsbDeviceWrapper(device);
            }
        }

        return null;
    }

    @Override
    public boolean hasPermission(Object intent) {
        return this.usbManager != null ? ((Intent) intent).getBooleanExtra("permission", false) : false;
    }

    @Override
    public void acquireWakeLock() {
        if (this.wakeLock != null) {
            this.wakeLock.acquire();
        }

    }

    @Override
    public void releaseWakeLock() {
        if (this.wakeLock != null) {
            this.wakeLock.release();
        }

    }
}
