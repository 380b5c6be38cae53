/*
 * Adapts the Android USB host service to the DeviceRegistry interface. It lists attached devices
 * as wrappers, opens connections, asks for access permission and reads the permission result from
 * broadcast intents. The three key getters give the attach, detach and permission broadcast action
 * names, so a receiver can match incoming intents against them. Every USB method returns null or
 * false when the USB service was unavailable at construction. open and close bracket work with a
 * wake lock and must be called in pairs.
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

public class UsbDeviceManager implements DeviceRegistry {
    private UsbManager usbManager;
    private final String actionName;
    private PendingIntent permissionIntent;
    private final PowerManager.WakeLock wakeLock;

    public UsbDeviceManager(Context context, int wakelockResId) {
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(1, "USBPrinterManager");
        } else {
            wakeLock = null;
        }
        // The resource string becomes the permission broadcast action; it is used both for the
        // PendingIntent and as the third key.
        actionName = context.getString(wakelockResId);
        Object usbService = context.getSystemService("usb");
        if (usbService != null) {
            usbManager = (UsbManager) usbService;
            Intent intent = new Intent(actionName);
            // The PendingIntent is built only when the USB service exists, so usbManager and
            // permissionIntent are either both set or both null.
            permissionIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        }
    }

    @Override
    public String getFirstKey() {
        return "android.hardware.usb.action.USB_DEVICE_ATTACHED";
    }

    @Override
    public String getSecondKey() {
        return "android.hardware.usb.action.USB_DEVICE_DETACHED";
    }

    @Override
    public String getThirdKey() {
        return actionName;
    }

    @Override
    public HashMap getDeviceList() {
        // Returns null rather than an empty map when there is no USB service, no device is
        // attached, or the platform call is missing (that NoSuchMethodError is swallowed).
        HashMap deviceList = null;
        if (usbManager != null) {
            try {
                HashMap usbDeviceMap = usbManager.getDeviceList();
                if (usbDeviceMap != null && usbDeviceMap.size() > 0) {
                    deviceList = new HashMap();

                    // The keys are copied into an array first, and each device is stored as a
                    // UsbDeviceWrapper under its original key.
                    String[] keys = (String[]) usbDeviceMap.keySet().toArray(new String[0]);
                    for (String key : keys) {
                        UsbDevice usbDevice = (UsbDevice) usbDeviceMap.get(key);
                        deviceList.put(key, new UsbDeviceWrapper(usbDevice));
                    }
                }
            } catch (NoSuchMethodError e) {}
        }
        return deviceList;
    }

    @Override
    public SerialTransport resolveHandle(unnamed.UsbDevice deviceHandle) {
        SerialTransport connection = null;
        if (usbManager != null) {
            // The raw descriptor must be an Android UsbDevice; if openDevice fails it returns
            // null, and so does this method.
            UsbDeviceConnection conn = usbManager.openDevice((UsbDevice) deviceHandle.getRawDescriptor());
            if (conn != null) {
                // The handle's configuration count is passed on, and UsbConnection uses it as the
                // index argument of every control transfer.
                connection = new UsbConnection(conn, deviceHandle.getConfigurationCount());
            }
        }
        return connection;
    }

    @Override
    public boolean isRegistered(unnamed.UsbDevice deviceHandle) {
        boolean hasPermissionIntent = false;
        if (usbManager != null) {
            // Asks the user for permission asynchronously, and the answer arrives later as a
            // broadcast that contains reads. true means only that the request was sent.
            usbManager.requestPermission((UsbDevice) deviceHandle.getRawDescriptor(), permissionIntent);
            hasPermissionIntent = true;
        }
        return hasPermissionIntent;
    }

    @Override
    public unnamed.UsbDevice lookup(Object intent) {
        unnamed.UsbDevice wrapper = null;
        if (usbManager != null) {
            // The argument must be an Intent, otherwise a ClassCastException follows; the device
            // comes from its device extra.
            UsbDevice usbDevice = (UsbDevice) ((Intent) intent).getParcelableExtra("device");
            if (usbDevice != null) {
                wrapper = new UsbDeviceWrapper(usbDevice);
            }
        }
        return wrapper;
    }

    @Override
    public boolean contains(Object param) {
        boolean registered = false;
        if (usbManager != null) {
            // Reads the permission extra of the permission broadcast; a missing extra counts as
            // denied.
            registered = ((Intent) param).getBooleanExtra("permission", false);
        }
        return registered;
    }

    @Override
    public void open() {
        if (wakeLock != null) {
            // Each open acquires the lock once. Wake locks are reference-counted by default, so
            // every open needs a matching close to release it.
            wakeLock.acquire();
        }
    }

    @Override
    public void close() {
        if (wakeLock != null) {
            wakeLock.release();
        }
    }
}
