/*
 * TODO HostsFileSource
 */
package unnamed;

public class HostsFileSource {
}
