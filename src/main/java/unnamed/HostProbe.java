/*
 * TODO HostProbe
 */
package unnamed;

public interface HostProbe {
}
