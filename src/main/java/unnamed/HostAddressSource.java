/*
 * TODO HostAddressSource
 */
package unnamed;

public class HostAddressSource {
}
