/*
 * Callback that takes one SsdpPacket.
 */
package unnamed;

public interface PacketConsumer {
   void accept(SsdpPacket packet);
}
