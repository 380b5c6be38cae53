/*
 * Tests a notification-type string for the ssdp:alive or ssdp:byebye prefix; null gives false.
 */
package unnamed;

public class SsdpNotifications {

	public static final boolean isAlive(String nt) {
		if (nt == null) {
			return false;
		}
		return nt.startsWith("ssdp:alive");
	}

	public static final boolean isByeBye(String nt) {
		if (nt == null) {
			return false;
		}
		return nt.startsWith("ssdp:byebye");
	}
}
