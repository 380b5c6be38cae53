/*
 * TODO
 */
package unnamed;

public class NetworkInterface2 {
}
