/*
 * One posted notification and the object it was posted for (a job or a device), so that the
 * notification service can tell whose notice it is about to replace or cancel.
 */
package unnamed;

import android.app.Notification;

public class NotificationEntry {

    private Notification notification;
    private Object owner;

    public NotificationEntry(Notification notification) {
        this.notification = notification;
    }

    public static Object getOwner(NotificationEntry entry) {
        return entry.owner;
    }

    public static void setOwner(NotificationEntry entry, Object owner) {
        entry.owner = owner;
    }

    public static Notification getNotification(NotificationEntry entry) {
        return entry.notification;
    }

    public static void setNotification(NotificationEntry entry, Notification notification) {
        entry.notification = notification;
    }
}
