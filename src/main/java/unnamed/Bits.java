package unnamed;

/**
 * Static methods to handle bits.
 */
public class Bits {
	public static boolean hasHighBit(int v) {
		return (v & 0x8000) > 0;
	}
	
	public static boolean hasHighBitFlag(int v) {	
		return (v & 0b1000000000000000) > 0;
	}
}
