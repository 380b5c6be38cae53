/*
 * TODO UdpProbe
 */
package unnamed;

public class UdpProbe {
}
