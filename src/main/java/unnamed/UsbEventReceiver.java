/*
 * Hears the USB broadcasts that UsbPrinterManager registers it for: a device with a printer
 * interface that is attached gets its access asked for, a granted access attaches the printer, a
 * refused one is reported, and a detached device is released.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UsbEventReceiver extends BroadcastReceiver {

    private final UsbPrinterManager manager;

    UsbEventReceiver(UsbPrinterManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DeviceRegistry registry = manager.getContext();
        String action = intent.getAction();
        UsbDevice device = registry.lookup(intent);
        if (action == null || device == null) {
            return;
        }
        if (action.equals(registry.getFirstKey())) {
            if (UsbPrinterManager.hasPrinterInterface(device)) {
                registry.isRegistered(device);
            }
        } else if (action.equals(registry.getSecondKey())) {
            manager.detachPrinter(device);
        } else if (action.equals(registry.getThirdKey())) {
            if (registry.contains(intent)) {
                manager.attachPrinter(device);
            } else {
                manager.onPermissionDenied(device);
            }
        }
    }
}
