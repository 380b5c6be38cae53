/*
 * Block that holds a MAC address at payload offset 6. The no-argument form builds an empty type-1
 * block using the shared blockCount, then advances that index.
 */
package unnamed;

public class HardwareAddressRecord extends BlockBase {
	private static final byte[] EMPTY_BYTES = new byte[0];

	public HardwareAddressRecord() {
		super((byte) 1, (byte) 1, blockCount++, (short) 0, EMPTY_BYTES);
	}

	public HardwareAddressRecord(byte type, int index, short size, byte[] buffer) {
		super(type, (byte) 1, index, size, buffer);
	}

	public final String getMacAddress() {
		// Returns null for 12 bytes or fewer, which includes the empty default payload.
		if (payload.length > 12) {
			return NetworkAddressUtils.formatMacAddress(payload, 6);
		} else
			return null;
	}
}
