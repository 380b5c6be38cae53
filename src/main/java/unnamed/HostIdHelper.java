/*
 * TODO
 */
package unnamed;

public class HostIdHelper {
}
