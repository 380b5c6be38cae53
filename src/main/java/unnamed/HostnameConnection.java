/*
 * TODO
 */
package unnamed;

public class HostnameConnection {
}
