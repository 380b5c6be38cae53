/*
 * Holds a notification and an arbitrary tag, reachable only through static accessors that take the
 * holder as an argument. Each setter returns the value it stored, so it can be used inside an
 * expression.
 */
package unnamed;

import android.app.Notification;

public class NotificationHolder {
    private Notification notification;
    private Object tag;

    private NotificationHolder() {
    }

    public NotificationHolder(NotificationHolderAccess access) {
        this();
    }

    public static Notification setNotification(NotificationHolder holder, Notification notification1) {
        holder.notification = notification1;
        return notification1;
    }

    public static Object getTag(NotificationHolder holder) {
        return holder.tag;
    }

    public static Object setTag(NotificationHolder holder, Object obj) {
        holder.tag = obj;
        return obj;
    }

    public static Notification getNotification(NotificationHolder holder) {
        return holder.notification;
    }
}
