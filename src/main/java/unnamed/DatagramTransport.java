/*
 * DatagramTransport: TODO-DESC
 */
package unnamed;

public class DatagramTransport {
}
