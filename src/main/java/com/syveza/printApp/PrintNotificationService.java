/*
 * Bound service that posts print notifications through NotificationManager and records, for each
 * notification id, the Notification and the owner object that posted it. The static ongoingId and
 * currentId name two shared slots. showNotification skips posting while the currentId entry
 * already belongs to the same owner, and it makes a notification ongoing only for ongoingId when a
 * cancel intent is given. cancelNotification removes the shown notification and forgets its entry,
 * so later owner checks no longer see it.
 */
package com.syveza.printApp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.NotificationMap;
import unnamed.NotificationEntry;
import unnamed.PrintNotificationBinder;

public class PrintNotificationService extends Service 
{
    /**
     * Static, so shared by every instance; both ids are read when flags are chosen and are
     * cancelled in onCreate and onDestroy.
     */
    public static int ongoingId;
    public static int currentId;
    
    private final IBinder binder;
    private NotificationManager notificationManager;
    private final NotificationMap notifications;
    
    public PrintNotificationService()
    {
        super();
        binder = new PrintNotificationBinder(this);
        notifications = new NotificationMap();
    }
    
    /**
     * Fetched lazily; onDestroy clears it, so a later call fetches it again.
     */
    private NotificationManager getNotificationManager()
    {
        if (notificationManager == null)
        {
            notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager; 
    }
    
    public void showNotification(final Object owner,final String tickerText,final String contentTitle,final String contentText, final int notificationId,final Intent cancelIntent)
    {
        NotificationEntry sticky = (NotificationEntry)notifications.get(currentId);
        // skip if the current notification already belongs to this owner
        if ((sticky == null) || (NotificationEntry.getOwner(sticky) != owner))
        {
            // Reached only when the currentId entry is absent or has another owner; otherwise the
            // whole call does nothing, even for a different notificationId.
            Notification notice = new Notification(notificationId, tickerText, System.currentTimeMillis());
            PendingIntent intent = null;
            if (cancelIntent != null)
            {
                intent = PendingIntent.getActivity(this,0,cancelIntent, 0);
            }

            // The notification is ongoing only when a cancel intent exists and the id is
            // ongoingId; in every other case it auto-cancels when tapped.
            if ((cancelIntent == null) || (ongoingId != notificationId))
            {
                notice.flags = Notification.FLAG_AUTO_CANCEL;
            }
            else
            {
                notice.flags = Notification.FLAG_ONGOING_EVENT;
            }
            
            notice.setLatestEventInfo(this, contentTitle, contentText, intent);
            
            //we need to cancel this before we remove it from the map so that we get the correct notification still
            NotificationEntry original = (NotificationEntry)notifications.get(notificationId);
            // The notification is cancelled first only when a different owner posted the same
            // ticker text under this id.
            if ((original != null) && (NotificationEntry.getOwner(original) != owner) && (tickerText != null) && (tickerText.equals(NotificationEntry.getNotification(original).tickerText)))
            { 
                this.getNotificationManager().cancel(notificationId); 
            }

            this.getNotificationManager().notify(notificationId, notice); 
            NotificationEntry entry = new NotificationEntry(null);
            NotificationEntry.setNotification(entry, notice);
            NotificationEntry.setOwner(entry, owner);
            notifications.put(notificationId, entry);
            // Posting at currentId supersedes the same owner's ongoing notification, which is then
            // cancelled and dropped from the map.
            if (currentId == notificationId)
            {
                //check for existing owner
                entry = (NotificationEntry)notifications.get(ongoingId);
                if ((entry != null) && (NotificationEntry.getOwner(entry) == owner))
                {
                    cancelNotification(ongoingId); 
                }
            }
        }
    }
    
    /**
     * the public interface allows us to cancel from previous owner
     */
    public void cancelNotification(int notificationId)
    { 
        getNotificationManager().cancel(notificationId);
        //lets remove so we know we've cancelled it
        notifications.remove(Integer.valueOf(notificationId));
    }
    
    /**
     * Only the currentId slot is checked; other ids posted by this owner stay shown.
     */
    public void cancelOwned(Object owner)
    {
        //check the current stickyId
        NotificationEntry entry = (NotificationEntry)notifications.get(currentId);
        if ((entry != null) && (NotificationEntry.getOwner(entry) == owner))
        {
            cancelNotification(currentId);
        }
    }

    
    @Override
    public IBinder onBind(Intent intent) 
    {
        return binder;
    }

    @Override
    public void onCreate() 
    {
        //clear out any lingering ongoing notification
        this.cancelNotification(ongoingId);
    }

    @Override
    public void onDestroy()
    {
        // Clears both shared slots and then drops the manager reference.
        this.cancelNotification(ongoingId);
        this.cancelNotification(currentId);
        notificationManager = null;
    }
}
