/*
 * The notifications that the print notification service has posted, by notification id.
 */
package unnamed;

import java.util.HashMap;

public class NotificationMap extends HashMap {
}
