/*
 * A packet subclass whose default constructor sends an empty payload stamped with the shared
 * packet counter, then advances that counter.
 */
package unnamed;

public class MacUuid extends BjnpPacket
{
    private static final byte[] EMPTY;
    
    public MacUuid() {
        super((byte)1, (byte)1, BjnpPacket.packetCounter++, (short)0, MacUuid.EMPTY);
    }
    
    public MacUuid(final byte b, final int n, final short n2, final byte[] array) {
        super(b, (byte)1, n, n2, array);
    }
    
    public final String getMacAddress() {
        String formatMacAddress = null;
        // Payloads of 12 bytes or fewer give null; longer ones are formatted starting at offset 6.
        if (this.payload.length > 12) {
            formatMacAddress = NetworkAddresses.formatMacAddress(this.payload, 6);
        }
        return formatMacAddress;
    }
    
    static {
        EMPTY = new byte[0];
    }
}
