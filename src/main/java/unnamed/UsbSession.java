/*
 * TODO UsbSession
 */
package unnamed;

public class UsbSession {
}
