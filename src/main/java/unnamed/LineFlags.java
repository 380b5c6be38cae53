/*
 * Holds bit-valued short constants as final instance fields, so each one is read through an
 * object; two of the names share the value 0x0002.
 */
package unnamed;

public class LineFlags {

	public final short FLAG_0 = 0x0000, 
			FLAG_2 = 0x0002, 
			FLAG_2_ALT = 0x0002, 
			FLAG_4 = 0x0004, 
			FLAG_8 = 0x0008, 
			FLAG_16 = 0x0010, 
			FLAG_64 = 0x0040, 
			FLAG_256 = 0x0100, 
			FLAG_512 = 0x0200, 
			FLAG_1024 = 0x0400, 
			FLAG_2048 = 0x0800, 
			FLAG_4096 = 0x1000, 
			FLAG_16384 = 0x4000;

	public LineFlags() {

	}
}
