/*
 * Hears the media broadcasts that PrintableScannerService registers it for: mounted storage is
 * scanned for printable files, and storage that goes away stops the scan.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syveza.printApp.PrintableScannerService;

public class MediaReceiver extends BroadcastReceiver {

    private final PrintableScannerService service;

    public MediaReceiver(PrintableScannerService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
            PrintableScannerService.setHasStorage(service, true);
            PrintableScannerService.startScan(service);
        } else if (Intent.ACTION_MEDIA_UNMOUNTED.equals(action) || Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)) {
            PrintableScannerService.stopScan(service);
            PrintableScannerService.setHasStorage(service, false);
        }
    }
}
