package unnamed;

import java.nio.ByteBuffer;

/**
 * Receives packets with their header and contents.
 *
 */
public interface PacketListener {

    /**
     * Accept the new packet head and contents.
     * @param obj The channel the packet came from.
     * @param head The header information of the packet.
     * @param data The contents (data) of the packet.
     */
    void accept(BufferedChannel obj, Orderable head, ByteBuffer data);
}
