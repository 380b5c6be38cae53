/*
 * Token that the public constructor of NotificationHolder takes, so that only code that holds one
 * makes a holder.
 */
package unnamed;

public final class NotificationHolderAccess {
}
