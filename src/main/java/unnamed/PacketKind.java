/*
 * PacketKind: TODO-DESC
 */
package unnamed;

public interface PacketKind {
}
