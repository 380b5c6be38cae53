/*
 * The binder that PrintNotificationService hands to the application when it binds: it gives the
 * application the service itself, to post and cancel notifications.
 */
package unnamed;

import android.os.Binder;

import com.syveza.printApp.PrintNotificationService;

public class PrintNotificationBinder extends Binder {

    private final PrintNotificationService notifier;

    public PrintNotificationBinder(PrintNotificationService notifier) {
        this.notifier = notifier;
    }

    public PrintNotificationService getNotifier() {
        return notifier;
    }
}
