/*
 * TODO SmbPacket
 */
package unnamed;

public class SmbPacket {
}
