/*
 * A BJNP packet whose command code the program does not know: it is kept with its payload as it
 * came.
 */
package unnamed;

public class BjnpUnknownPacket extends BjnpPacket
{
    public BjnpUnknownPacket(final byte type, final byte commandCode, final int sessionId, final short sequence, final byte[] payload) {
        super(type, commandCode, sessionId, sequence, payload);
    }
}
