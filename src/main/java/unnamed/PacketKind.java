/*
 * The PDU type that a packet handler expects, as a signed BER tag (e.g. -94 for RESPONSE).
 */
package unnamed;

public class PacketKind {

    public final int code;

    public PacketKind(int code) {
        this.code = code;
    }
}
