/*
 * TODO BjnpUnknownPacket
 */
package unnamed;

public class BjnpUnknownPacket {
}
