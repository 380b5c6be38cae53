/*
 * Static rounding helpers and a fixed color palette lookup; no instances are made.
 */
package unnamed;

public class MathUtil {
    //this should not be instantiated
    private MathUtil() {
        
    }
    
    /**
     * Rounds to the nearest integer, halves away from zero.
     */
    public static int roundToInt(double value) {
    	// The int cast truncates toward zero, so shifting by a half first rounds halves outward:
    	// 2.5 gives 3 and -2.5 gives -3.
    	final double e = 0.5;
        return (int) (value < 0 ? value - e:value + e);
    }
    
    /**
     * @return the number rounded to the given count of decimal places
     */
    public static double roundToPlaces(double value, int places) {
    	final double base = Math.pow(10, places);
    	double v = value * base;
    	// For -1.25 at one place, -12.5 minus 0.5 is -13.0, already whole, so the result is -1.3.
    	// For -1.24, -12.9 is bumped to -11.9 and floored to -12, giving -1.2.
    	if(value < 0) {
    		v -= 0.5;
    		v = v == Math.floor(v) ? v : ++v;
    	} else {
    		v += 0.5;
    	}
        return Math.floor(v) / base;
    }

    /**
     * Rounds the raw bits of the value at the given bit position.
     */
    public static double roundUpBits(double value, int bits) {
        final long l = Double.doubleToRawLongBits(value);
        final long e = 1L << bits;
        // Adding 2^bits and then clearing the low bits+1 bits rounds the raw bit pattern to a
        // multiple of 2^(bits+1), with ties going upward.
        return Double.longBitsToDouble((l + e) & ~((e << 1) - 1L));
    }
    
    /**
     * Default Windows palette colors.
     */
    private static final int[] palette = new int[] {
		0xFFFFFF,
		0x000000,
		0xFF0000,
		0xFFFF00,
		0x00FF00,
		0xFF00FF,
		0x0000FF,
		0x00FFFF,
		0xFFFFFF,
		0x400000,
		0x404000,
		0x004000,
		0x400040,
		0x000040,
		0x004040,
		0x404040,
		0xC0C0C0
	};
    
    /**
     * 
     * @param index Color index
     * @param alt Use alternate color
     * @return color as integer
     */
    public static int paletteColor(final int index, final int alt) {
    	// Index 0 with alt 1 uses entry 1, and an index outside 0 to 16 throws.
    	final int i = index == 0 && alt == 1 ? 1: index;
    	return palette[i];
    }

    public static int round(float angle) {
    	return (int) Math.floor(0.5f + angle);
	}
}
