/*
 * TODO
 */
package unnamed;

public class IpProbeTask {
}
