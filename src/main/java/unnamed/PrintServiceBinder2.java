/*
 * Binder that holds the service given at construction and hands the same reference back through
 * getService.
 */
package unnamed;

import android.os.Binder;

import com.syveza.printApp.PrintNotificationService;

public class PrintServiceBinder2 extends Binder {
    final PrintNotificationService service;
    public PrintServiceBinder2(PrintNotificationService service) {
        this.service = service;
    }

    public PrintNotificationService getService() {
        return service;
    }
}
